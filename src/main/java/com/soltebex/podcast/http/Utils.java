/*
 * Downloads pages with Jsoup and turns them into podcast model objects by matching CSS class
 * selectors. Each public method connects, parses the document and hands element sets to private
 * helpers. Those helpers read values through findText and findCover, and derive ids by cutting
 * hrefs around "feed/" or "episode/". Every public method catches I/O failures. getStream and
 * getPopulars also catch any other exception, and their callers receive a partly filled or empty
 * result. home returns null instead. Apart from constant selector strings, nothing is shared
 * between calls.
 */
package com.soltebex.podcast.http;

import com.soltebex.podcast.model.Author;
import com.soltebex.podcast.model.Channel;
import com.soltebex.podcast.model.Section;
import com.soltebex.podcast.model.Session;
import com.soltebex.podcast.model.response.ChannelResult;
import com.soltebex.podcast.model.response.PopularsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class Utils {

    /**
     * Class selectors with a leading dot, matched through Jsoup select. Changing a value changes
     * what every method using that constant matches, and some methods repeat the same literals
     * inline.
     */
    private final static String ALL_SECTIONS_CLASS = ".z9w95e";
    public final static String NAME_SUBCHANNEL_SESSION_CLASS = ".NoOODc";
    public final static String AUTHOR_SESSION_CLASS = ".GNoOODc";
    public final static String TITLE_SESSION_CLASS = ".VPytgf";
    public final static String COVER_ART_SESSION_CLASS = ".G3rlib";
    public final static String AUDIO_STREAM_CLASS = ".T4LgNb";
    public final static String DATE_SESSION_CLASS = ".OTz6ee";
    public final static String DESCRIPTION_SESSION_CLASS = ".LrApYe";
    public final static String MORE_SESSIONS_CLASS = ".D9uPgd";
    public final static String MORE_CHANNELS_CLASS = ".c9x52d";
    public final static String COVERART_CHANNEL_CLASS = ".BhVIWc";
    public final static String AUTHOR_NAME_CLASS = ".J3Ov7d";
    public final static String CHANNEL_NAME_CLASS = ".FyxyKd";
    public final static String CHANNEL_DESCRIPTION_CLASS = ".yuTZxb";
    public final static String LINK_CHANNEL_CLASS =".yXo2Qc";
    public final static String DURATION_SESSION_CLASS = ".gUJ0Wc";
    public final static String MORE_SESSIONS__CLASS = ".u8nUSc";
    public final static String CHANNEL_NAME_LIST_CLASS = ".eWeGpe";
    public final static String CHANNEL_AUTHOR_LIST_CLASS = ".yFWEIe";
    public final static String CHANNEL_COVER_ART_LIST_CLASS = ".BhVIWc";
    public final static String CHANNEL_NAME_INFO_CLASS = ".ZfMIwb";
    public final static String CHANNEL_AUTHOR_INFO_CLASS = ".BpVHBf";
    public final static String CHANNEL_DESCRIPTION_INFO_CLASS = ".OTAikb";
    public final static String CHANNEL_COVER_ART_INFO_CLASS = ".xj5DGb";
    public final static String CHANNEL_MORE_SESSIONS_INFO_CLASS = ".D9uPgd";
    private final static String CHANNEL_MORE_SESSIONS_PUBLISH_INFO_CLASS = ".OTz6ee";
    public final static String CHANNEL_MORE_SESSIONS_DURATION_INFO_CLASS = ".PGfkhc";
    public final static String CHANNEL_MORE_SESSIONS_TITLE_INFO_CLASS = ".e3ZUqe";
    public final static String CHANNEL_MORE_SESSIONS_DESCRIPTION_INFO_CLASS = ".LrApYe";

    /**
     * Takes the "jsdata" attribute from the first child of the second child of the first
     * audio-stream match, then trims it to an audio address with clearStream.
     */
    public static String getStream(final String url){
        String stream = null;
        try{
            final Document d =  Jsoup.connect(url).get();
            // Each guard comes before the call it protects: size() > 0 before get(0), and size() >
            // 1 before get(1).
            if (d.select(AUDIO_STREAM_CLASS) != null && d.select(AUDIO_STREAM_CLASS).size() > 0 &&
                    d.select(AUDIO_STREAM_CLASS).get(0) != null &&
                    d.select(AUDIO_STREAM_CLASS).get(0).children() != null &&
                    d.select(AUDIO_STREAM_CLASS).get(0).children().size() > 1 &&
                    d.select(AUDIO_STREAM_CLASS).get(0).children().get(1) != null &&
                    d.select(AUDIO_STREAM_CLASS).get(0).children().get(1).child(0) != null
            ) {
                // Jsoup child(0) throws when there are no children. The catch below then leaves
                // stream null.
                stream = d.select(AUDIO_STREAM_CLASS).get(0).children().get(1).child(0).attributes().get("jsdata");
            }
        }catch (Exception e){

        }
        // A null stream passes through clearStream unchanged, so a missing element yields null.
        return clearStream(stream);
    }

    /**
     * Builds a search result holding matching channels and episodes. The lists are created before
     * the fetch, so an I/O failure still returns a result with two empty lists.
     */
    public static ChannelResult getContentSearchHTML(final String url){
        final ChannelResult result = new ChannelResult();
        final List<Channel> channels = new ArrayList<>();
        final List<Session> sessions = new ArrayList<>();
        try{
            final Document d =  Jsoup.connect(url).get();
            final Elements sectionChannels = d.select(MORE_CHANNELS_CLASS);
            final Elements sectionSessions = d.select(MORE_SESSIONS__CLASS);
            // Because the document is passed, a channel built from page-wide selectors is added
            // ahead of one channel per matched link.
            populateChannelsResult(channels, sectionChannels, d);
            // Only the first matched episode container is read.
            populateSessionsResult(sessions, sectionSessions);
        }catch (IOException e){
            System.out.println(e);
        }
        result.setChannels(channels);
        result.setSessions(sessions);
        return result;
    }

    public static List<Section> home(final String url, final String lang) {
        try{
            // The language code becomes the hl query parameter. For example, lang "en" produces
            // url + "?hl=en".
            final String finalUrl = url + "?hl="+lang;
            final Document d =  Jsoup.connect(finalUrl).get();
            return populateSections(d);
        }catch (IOException e){
            System.out.println(e);
        }
        // Reached only after an IOException, so callers must handle null as well as an empty list.
        return null;
    }

    /**
     * Reads the children of the first section container as sections. Each child whose position is
     * above 0 and that has at least two children becomes a Section. child(0) gives the title, and
     * the ".PKhmud" summaries under child(1) give its channels.
     */
    private static List<Section> populateSections(final Document d) {
        final List<Section> sections = new ArrayList<>();
        int position = 0;
        Elements sectionNodes = d.select(ALL_SECTIONS_CLASS);
        if(sectionNodes != null && sectionNodes.size() > 0  && sectionNodes.get(0) != null) {
            sectionNodes = sectionNodes.get(0).children();
            if (sectionNodes.size() > 0) {
                for (Element e : sectionNodes) {
                    // position counts every child, including ones that are skipped, so only the
                    // first child is excluded. For children [A, B, C], only B and C are
                    // considered.
                    if (e.children() != null  && e.children().size() > 1 && position > 0) {
                        final Section section = new Section();
                        section.setTitle(e.child(0).text());
                        //List recommendations
                        final Elements summaries = e.child(1).select(".PKhmud");
                        if (summaries != null && summaries.size() > 0) {
                            final List<Channel> cs = new ArrayList<>();
                            for(Element summary: summaries) {
                                if (summary != null) {
                                    final String name = summary.select(".eWeGpe").text();
                                    final String artist = summary.select(".yFWEIe").text();
                                    final String artCover = summary.select(COVERART_CHANNEL_CLASS).attr("src");
                                    // This href feeds both refUrl and the id taken after "feed/".
                                    final String url = summary.select(MORE_CHANNELS_CLASS).attr("href");
                                    if (name != null && artist != null) {
                                        final Channel c = new Channel();
                                        c.setName(name);
                                        c.setAuthor(artist);
                                        c.setRefUrl(url);
                                        c.setId(parseChannelId(url));
                                        c.setCoverart(artCover);
                                        cs.add(c);
                                    }
                                }
                            }
                            // Channels are set only when at least one summary matched. Otherwise
                            // the section keeps whatever Section's default is.
                            section.setChannels(cs);
                        }
                        sections.add(section);
                    }
                    position++;
                }
            }
        }
        return sections;
    }

    /**
     * Builds one Session per ".jJ8Epb" link inside the first container only. Other containers in
     * nodes are ignored.
     */
    private static void populateSessionsResult(List<Session> sessions, Elements nodes) {
        if (nodes.isEmpty()) {
            return;
        }
        int total = nodes.get(0).select(".jJ8Epb").size();
        Session s;
        Author a;
        Channel ch;
        if (total > 0) {
            for (int i = 0; i < total; i++) {
                // The selection is repeated for each index. It finds the same list as the count
                // above because the document is not changed in between.
                final Element node = nodes.get(0).select(".jJ8Epb").get(i);
                s = new Session();
                final String url = node.attributes().get("href");
                s.setUrl(url);
                s.setId(parseSessionId(url));
                // The same text serves as both the channel name and the author name, because the
                // search markup gives only one name per episode.
                final String authorName = node.select(".kMNxad").text();
                ch = new Channel();
                ch.setName(authorName);
                // The channel reference is the episode href up to "/episode", so it points at the
                // owning feed.
                ch.setRefUrl(parseSessionChannel(url));
                s.setChannel(ch);
                a = new Author();
                a.setName(authorName);
                s.setAuthor(a);
                s.setPublishDateText(node.select(".c5Vdrc").text());
                s.setTitle(node.select(".q8UhPc").text());
                s.setDescription(node.select(".pcNKmc").text());
                s.setDurationText(node.select(".gUJ0Wc").text());
                s.setArtCover(node.select(".BhVIWc").attr("src"));
                // The stream address is the jsData text from the first "http" to its end. For
                // "k1;httpX", the stored value is "httpX". Unlike getStream, there is no cut at
                // ".m4a" or ".mp3".
                final String streamdata = node.select(".zG2Vef").attr("jsData");
                if (streamdata != null && streamdata.length() > 5){
                    int firstPosition = streamdata.indexOf("http");
                    if (firstPosition != -1){
                        s.setStreamUrl(streamdata.substring(firstPosition, streamdata.length()));
                    }
                }
                sessions.add(s);
            }
        }
    }

    /**
     * Returns everything after the first "feed/", including any query string. For "./feed/abc123",
     * the result is "abc123". A null url or one without "feed/" gives null.
     */
    private static String parseChannelId(final String url){
        if (url != null && url.contains("feed/") && url.length() > 5) {
            final String s = String.copyValueOf(url.toCharArray());
            final int index = s.indexOf("feed/") + 5;
            return s.substring(index, s.length());
        }
        return null;
    }

    /**
     * Returns the text before the first "/episode". For "./feed/abc/episode/xyz", the result is
     * "./feed/abc". It returns null when that marker is absent.
     */
    private static String parseSessionChannel(final String url){
        if (url != null && url.contains("/episode") && url.length() > 8) {
            final String s = String.copyValueOf(url.toCharArray());
            final int index = s.indexOf("/episode");
            return s.substring(0, index);
        }
        return null;
    }

    /**
     * Returns the text after the first "episode/" up to the first "?". For
     * "./feed/abc/episode/xyz?sa=X", the result is "xyz". Without a "?", the whole tail is kept.
     */
    private static String parseSessionId(final String url){
        if (url != null && url.contains("episode/") && url.length() > 8) {
            final String s = String.copyValueOf(url.toCharArray());
            final int index = s.indexOf("episode/") + 8;
            String id = s.substring(index, s.length());
            final int queryIndex = id.indexOf("?");
            if (id.length() > 1 && queryIndex != -1){
                id = id.substring(0, queryIndex);
            }
            return id;
        }
        return null;
    }

    /**
     * Appends channels to the caller's list. When d is non-null, a channel read from page-wide
     * selectors is added first. Then each node, expected to be a link, adds one channel built from
     * its href and inner fields.
     */
    private static void populateChannelsResult(final List<Channel> channels, final Elements nodes, Document d){
        if (d != null){
            final String title = d.select(CHANNEL_NAME_CLASS).text();
            final String author = d.select(AUTHOR_NAME_CLASS).text();
            final String artcover = d.select(COVERART_CHANNEL_CLASS).attr("src");
            final String url = d.select(LINK_CHANNEL_CLASS).attr("href");
            final String description = d.select(CHANNEL_DESCRIPTION_CLASS).text();
            if (title != null && author != null) {
                final Channel c = new Channel();
                c.setName(title);
                c.setAuthor(author);
                c.setRefUrl(url);
                c.setId(parseChannelId(url));
                c.setCoverart(artcover);
                c.setDescription(description);
                channels.add(c);
            }
        }
        // getPopulars passes a null document, so only this per-link part runs for popular
        // sections.
        if(nodes.size() > 0) {
            final int total = nodes.size();
            if (total > 0) {
                final List<Channel> channelList = new ArrayList<>();
                for (int i = 0; i < total; i++) {
                    Channel c = new Channel();
                    final Element h = nodes.get(i);
                    final String url = h.attributes().get("href");
                    //Url channel
                    c.setRefUrl(url);
                    //ID channel
                    c.setId(parseChannelId(url));
                    //name
                    c.setName(findText(h.select(".eWeGpe")));
                    //author
                    c.setAuthor(findText(h.select(".yFWEIe")));
                    //artCover
                    c.setCoverart(findCover(h.select(COVERART_CHANNEL_CLASS)));
                    channels.add(c);
                }
            }
        }
    }

    /**
     * Scrapes one channel page, including its episode list. On an IOException, nothing has been
     * set yet, so an empty Channel is returned.
     */
    public static Channel getChannelInfoHtml(final String url){
        final Channel channel = new Channel();
        try {
            final Document d = Jsoup.connect(url).get();
            channel.setName(findText(d, ".ZfMIwb"));
            channel.setAuthor(findText(d, ".BpVHBf"));
            channel.setDescription(findText(d, ".OTAikb"));
            // refUrl stores the full address here, while search results store the raw href.
            channel.setRefUrl(url);
            channel.setId(parseChannelId(url));
            channel.setCoverart(findCover(d.select(".xj5DGb")));
            // Must run after name, author and cover are set, because every session copies those
            // values from the channel.
            populateSessions(channel, d.select(".D9uPgd"));

        } catch (IOException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Turns each ".D9uPgd" match, read as an episode link, into a Session. Each session's channel
     * reference, author and cover art are copied from the channel argument. If nothing matches,
     * setSessions is never called.
     */
    private static void populateSessions(Channel channel, Elements sessions) {
        if (sessions.size() > 0) {
            final int total = sessions.size();
            if (total > 0) {
                final List<Session> sessionList = new ArrayList<>();
                for (int i = 0; i < total; i++) {
                    Session session = new Session();
                    final Element h = sessions.get(i);
                    final String url = h.attributes().get("href");
                    //Url session
                    session.setUrl(url);
                    //ID session
                    session.setId(parseSessionId(url));
                    //reference channel
                    final Channel cref = new Channel();
                    cref.setName(channel.getName());
                    cref.setAuthor(channel.getAuthor());
                    // The session's channel reference is derived from its own href, not copied
                    // from the channel's refUrl.
                    cref.setRefUrl(parseSessionChannel(url));
                    session.setChannel(cref);
                    //author
                    final Author aref = new Author();
                    aref.setName(channel.getAuthor());
                    session.setAuthor(aref);
                    //publish date
                    session.setPublishDateText(findText(h.select(DATE_SESSION_CLASS)));
                    //duration
                    session.setDurationText(findText(h.select(DURATION_SESSION_CLASS)));
                    //title
                    session.setTitle(findText(h.select(".e3ZUqe")));
                    //description
                    session.setDescription(findText(h.select(DESCRIPTION_SESSION_CLASS)));
                    //artcover
                    session.setArtCover(channel.getCoverart());
                    //streams
                    final Elements streams = h.select(".zlb4lf");
                    // child(0) throws when the first match has no children, so the child count is
                    // checked first.
                    if (streams != null && streams.size() > 0 && streams.get(0) != null
                            && streams.get(0).children() != null && streams.get(0).children().size() > 0){
                        // The stream text is the jsData attribute of the first child of the first
                        // ".zlb4lf" match. The address is then cut from the first "http" to the
                        // end, the same way as in populateSessionsResult.
                        final String streamdata = streams.get(0).child(0).attr("jsData");
                        if (streamdata != null && streamdata.length() > 5){
                            int firstPosition = streamdata.indexOf("http");
                            if (firstPosition != -1){
                                session.setStreamUrl(streamdata.substring(firstPosition, streamdata.length()));
                            }
                        }
                    }
                    sessionList.add(session);
                }
                channel.setSessions(sessionList);
            }
        }
    }

    /**
     * "\r\n" is replaced before "\n" so that a Windows line break becomes a single space instead
     * of leaving a stray "\r". For "a\r\nb ", the result is "a b". A null input returns null.
     */
    private static  String excapeText(String s) {
        if (s != null) {
            s = s.replace("\r\n", " ");
            s = s.replace("\n", " ");
            s = s.trim();
            return s;
        }
        return s;
    }

    private static String findLink(final Document d, final String selector) {
        return findLink(d.select(selector));
    }

    /**
     * Returns the href of the first element, or null when nothing matched or it has no attributes.
     */
    private static String findLink(final Elements elements) {
        String val = null;
        if (elements.size() > 0 && validateNode(elements)) {
            if(elements.get(0).attributes() != null && elements.get(0).attributes().size() > 0) {
                val = elements.get(0).attributes().get("href");
            }
        }
        return val;
    }

    /**
     * Selects within the whole document and applies the Elements version below.
     */
    private static String findText(final Document d, final String selector) {
        return findText(d.select(selector));
    }

    /**
     * Reads only the first child node of the first match. A text node gives its plain text, any
     * other node gives its HTML. For "Foo <b>bar</b>" the result is "Foo". A match with no child
     * nodes gives null.
     */
    private static String findText(final Elements elements) {
        String val = null;
        if (elements.size() > 0 && validateNode(elements)) {
            if  (elements.get(0).childNodeSize() > 0 && elements.get(0).childNode(0) != null) {
                final Node first = elements.get(0).childNode(0);
                val = excapeText(first instanceof TextNode ? ((TextNode) first).getWholeText() : first.toString());
            }
        }
        return val;
    }

    /**
     * When the first match has element children, reads "src" from its first child node. Otherwise
     * it reads the match's own "src". Exceptions are printed and produce null. A missing attribute
     * yields an empty string, not null.
     */
    private static String findCover(final Elements elements) {
        String val = null;
        if (elements.size() > 0) {
            try {
                if (validateNode(elements)) {
                    if (elements.get(0).children().size() > 0) {
                        val = elements.get(0).childNode(0).attributes().get("src");
                        val = excapeText(val);
                    } else {
                        val = elements.get(0).attributes().get("src");
                        val = excapeText(val);
                    }
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
        return val;
    }

    /**
     * get(0) throws on an empty list, so every caller checks size() > 0 before calling this.
     */
    private static boolean validateNode(final Elements node){
        return (node != null && node.get(0) != null);
    }

    /**
     * Cuts from the first "https", then ends the string just after the first ".m4a", or else after
     * the first ".mp3". For "k;https…/a.m4a?x", it keeps "https…/a.m4a". Strings of length 5 or
     * less, or without "https", are returned unchanged.
     */
    private static String clearStream(String stream){
        if (stream != null && stream.length() > 5 && stream.indexOf("https") > -1){
            stream = stream.substring(stream.indexOf("https"), stream.length());
            if (stream.indexOf(".m4a") != -1){
                stream = stream.substring(0, stream.indexOf(".m4a") + 4);
            }else if (stream.indexOf(".mp3") != -1){
                stream = stream.substring(0, stream.indexOf(".mp3") + 4);
            }
        }
        return stream;
    }

    /**
     * Treats every child of the first section container as a section, with none skipped as in
     * populateSections. The title comes from child(0), and the channels come from the
     * MORE_CHANNELS links under child(1).
     */
    public static PopularsResponse getPopulars(final String url) {
        final PopularsResponse response = new PopularsResponse();
        final List<Section> sections = new ArrayList<>();
        try {
            final Document d = Jsoup.connect(url).get();
            // With no container, get(0) throws, and the catch below returns the response with
            // sections never set.
            final Element container = d.select(ALL_SECTIONS_CLASS).get(0);
            final Elements childrens = container.children();
            final int totalSelection = childrens.size();
            for (int i = 0; i < totalSelection; i++){
                final Section section = new Section();
                final Element parent = childrens.get(i);
                // getAllElements lists child(0) itself first, so the title is the first child node
                // of child(0).
                section.setTitle(findText(parent.child(0).getAllElements()));
                final Elements elementsChildrens = parent.child(1).select(MORE_CHANNELS_CLASS);
                final List<Channel> channels = new ArrayList<>();
                populateChannelsResult(channels, elementsChildrens, null);
                section.setChannels(channels);
                sections.add(section);
            }
            // Set only after every section parses. A failure partway through discards the sections
            // already built.
            response.setSections(sections);
        } catch (Exception e) {
            System.out.println(e);
        }
        return response;
    }
}
