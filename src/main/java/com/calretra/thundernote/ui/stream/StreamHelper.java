/*
 * Builds fixed lists of Country entries in code and looks codes up in them. initializeMainCountry
 * gives a short list of 13 entries. initializeCountry gives the full list of 100 and may repeat
 * the device's country at the head. The three lookup methods each rebuild the full list and
 * compare codes ignoring case, returning the first match's code, name or image, or a fixed
 * fallback when nothing matches. No state is kept between calls, so every result is a fresh list
 * or value that callers cannot affect for each other.
 */
package com.calretra.thundernote.ui.stream;

import com.calretra.thundernote.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StreamHelper {

    /**
     * Returns a new list of 13 entries in this fixed order, separate from the full list. No
     * device-country entry is moved or added here, so the order never depends on the device.
     */
    public static List<Country> initializeMainCountry() {
        List<Country> listCountries = new ArrayList<>();
        listCountries.add(new Country("🇺🇸","US", "United States"));
        listCountries.add(new Country("🇬🇧","GB", "United Kingdom"));
        listCountries.add(new Country("🇦🇺","AU", "Australia"));
        listCountries.add(new Country("🇪🇸","ES", "Spain"));
        listCountries.add(new Country("🇲🇽","MX","Mexico"));
        listCountries.add(new Country("🇧🇷","BR","Brazil"));
        listCountries.add(new Country("🇨🇴","CO","Colombia"));
        listCountries.add(new Country("🇪🇨","EC","Ecuador"));

        listCountries.add(new Country("🇦🇷","AR","Argentina"));
        listCountries.add(new Country("🇫🇷","FR", "France"));
        listCountries.add(new Country("🇨🇦","CA", "Canada"));
        listCountries.add(new Country("🇩🇪","DE","Germany"));
        listCountries.add(new Country("🇮🇹", "IT","Italy"));
        return listCountries;
    }

    /**
     * Returns a new list of 100 entries, or 101 when the device's country code matches one of
     * them.
     */
    public static List<Country> initializeCountry() {
        List<Country> listCountries = new ArrayList<>();
        listCountries.add(new Country("🇦🇫","AF","Afghanistan"));
        listCountries.add(new Country("🇦🇱","AL","Albania"));
        listCountries.add(new Country("🇩🇿","DZ","Algeria"));
        listCountries.add(new Country("🇦🇴","AO","Angola"));
        listCountries.add(new Country("🇦🇷","AR","Argentina"));
        listCountries.add(new Country("🇦🇲","AM","Armenia"));
        listCountries.add(new Country("🇦🇺","AU", "Australia"));
        listCountries.add(new Country("🇦🇹","AT","Austria"));
        listCountries.add(new Country("🇧🇩","BD","Bangladesh"));
        listCountries.add(new Country("🇧🇾","BY","Belarus"));
        listCountries.add(new Country("🇧🇪","BE","Belgium"));
        listCountries.add(new Country("🇧🇴","BO","Bolivia"));
        listCountries.add(new Country("🇧🇦","BA","Bosnia and Herzegovina"));
        listCountries.add(new Country("🇧🇷","BR","Brazil"));
        listCountries.add(new Country("🇧🇬","BG","Bulgaria"));
        listCountries.add(new Country("🇨🇦","CA", "Canada"));
        listCountries.add(new Country("🇨🇱","CL","Chile"));
        listCountries.add(new Country("🇨🇳","CN", "China"));
        listCountries.add(new Country("🇨🇴","CO","Colombia"));
        listCountries.add(new Country("🇨🇷","CR","Costa Rica"));
        listCountries.add(new Country("🇭🇷","HR","Croatia"));
        listCountries.add(new Country("🇨🇺","CU","Cuba"));
        listCountries.add(new Country("🇨🇾","CY","Cyprus"));
        listCountries.add(new Country("🇨🇿","CZ","Czechia"));
        listCountries.add(new Country("🇩🇰","DK","Denmark"));
        listCountries.add(new Country("🇩🇴","DO","Dominican Republic"));
        listCountries.add(new Country("🇪🇨","EC","Ecuador"));
        listCountries.add(new Country("🇪🇬","EG","Egypt"));
        listCountries.add(new Country("🇸🇻","SV","El Salvador"));
        listCountries.add(new Country("🇪🇪","EE","Estonia"));
        listCountries.add(new Country("🇫🇮","FI","Finland"));
        listCountries.add(new Country("🇫🇷","FR", "France"));
        listCountries.add(new Country("🇩🇪","DE","Germany"));
        listCountries.add(new Country("🇬🇷","GR","Greece"));
        listCountries.add(new Country("🇬🇹","GT","Guatemala"));
        listCountries.add(new Country("🇭🇳","HN","Honduras"));
        listCountries.add(new Country("🇭🇰","HK","Hong Kong"));
        listCountries.add(new Country("🇭🇺","HU","Hungary"));
        listCountries.add(new Country("🇮🇸","IS","Iceland"));
        listCountries.add(new Country("🇮🇳","IN", "India"));
        listCountries.add(new Country("🇮🇩","ID","Indonesia"));
        listCountries.add(new Country("🇮🇷","IR","Iran"));
        listCountries.add(new Country("🇮🇪","IE","Ireland"));
        listCountries.add(new Country("🇮🇱","IL", "Israel"));
        listCountries.add(new Country("🇮🇹", "IT","Italy"));
        listCountries.add(new Country("🇯🇲","JM","Jamaica"));
        listCountries.add(new Country("🇯🇵","JP", "Japan"));
        listCountries.add(new Country("🇰🇪","KE","Kenya"));
        listCountries.add(new Country("🇽🇰","XK","Kosovo"));
        listCountries.add(new Country("🇱🇻","LV","Latvia"));
        listCountries.add(new Country("🇱🇧","LB","Lebanon"));
        listCountries.add(new Country("🇱🇹","LT","Lithuania"));
        listCountries.add(new Country("🇱🇺","LU","Luxembourg"));
        listCountries.add(new Country("🇲🇾","MY","Malaysia"));
        listCountries.add(new Country("🇲🇹","MT","Malta"));
        listCountries.add(new Country("🇲🇽","MX", "Mexico"));
        listCountries.add(new Country("🇲🇩","MD","Moldova"));
        listCountries.add(new Country("🇲🇦","MA","Morocco"));
        listCountries.add(new Country("🇲🇲","MM","Myanmar"));
        listCountries.add(new Country("🇳🇱","NL","Netherlands"));
        listCountries.add(new Country("🇳🇵","NP","Nepal"));
        listCountries.add(new Country("🇳🇿","NZ","New Zealand"));
        listCountries.add(new Country("🇳🇮","NI","Nicaragua"));
        listCountries.add(new Country("🇳🇬","NG","Nigeria"));
        listCountries.add(new Country("🇳🇴","NO","Norway"));
        listCountries.add(new Country("🇵🇰","PK","Pakistan"));
        listCountries.add(new Country("🇵🇾","PY","Paraguay"));
        listCountries.add(new Country("🇵🇪","PE","Peru"));
        listCountries.add(new Country("🇵🇭","PH","Philippines"));
        listCountries.add(new Country("🇵🇱","PL","Poland"));
        listCountries.add(new Country("🇵🇹","PT","Portugal"));
        listCountries.add(new Country("🇵🇷","PR","Puerto Rico"));
        listCountries.add(new Country("🇷🇴","RO","Romania"));
        listCountries.add(new Country("🇷🇺","RU","Russia"));
        listCountries.add(new Country("🇸🇦","SA","Saudi Arabia"));
        listCountries.add(new Country("🇷🇸","RS","Serbia"));
        listCountries.add(new Country("🇸🇬","SG","Singapore"));
        listCountries.add(new Country("🇸🇰","SK","Slovakia"));
        listCountries.add(new Country("🇸🇮","SI","Slovenia"));
        listCountries.add(new Country("🇸🇴","SO","Somalia"));
        listCountries.add(new Country("🇰🇷","KR", "South Korea"));
        listCountries.add(new Country("🇿🇦","ZA","South Africa"));
        listCountries.add(new Country("🇪🇸","ES", "Spain"));
        listCountries.add(new Country("🇱🇰","LK","Sri Lanka"));
        listCountries.add(new Country("🇸🇪","SE","Sweden"));
        listCountries.add(new Country("🇨🇭","CH", "Switzerland"));
        listCountries.add(new Country("🇸🇾","SY","Syria"));
        listCountries.add(new Country("🇹🇼","TW","Taiwan"));
        listCountries.add(new Country("🇹🇿","TZ","Tanzania"));
        listCountries.add(new Country("🇹🇭","TH","Thailand"));
        listCountries.add(new Country("🇹🇳","TN","Tunisia"));
        listCountries.add(new Country("🇹🇷","TR", "Turkey"));
        listCountries.add(new Country("🇺🇦","UA","Ukraine"));
        listCountries.add(new Country("🇦🇪","AE","United Arab Emirates"));
        listCountries.add(new Country("🇺🇸","US", "United States"));
        listCountries.add(new Country("🇬🇧","GB", "United Kingdom"));
        listCountries.add(new Country("🇺🇾","UY","Uruguay"));
        listCountries.add(new Country("🇻🇪","VE","Venezuela"));
        listCountries.add(new Country("🇻🇳","VN","Vietnam"));
        listCountries.add(new Country("🇿🇲","ZM","Zambia"));
        // Any exception in the lookup is caught and ends the method with the list as built. For
        // example, a null code from AppUtils.getCountry makes toLowerCase throw and lands here.
        try {
            // Put the device's own country first, if it is in the list
            String codeCountryLocale = AppUtils.getCountry(false);
            Country changeCountry = null;
            for (Country c : listCountries) {
                // Both sides are lowercased, so a device code of "gb" matches the "GB" entry. The
                // loop stops at the first match.
                if (codeCountryLocale.toLowerCase().equals(c.getCode().toLowerCase())) {
                    changeCountry = c;
                    break;
                }
            }
            if (changeCountry != null) {
                // The matched entry is added a second time rather than moved, so the same object
                // sits both at index 0 and in its usual place. For a device code of "de", index 0
                // and the "DE" slot further down hold one and the same Country.
                listCountries.add(0, changeCountry);
            }
        } catch (Exception e) {
            // Every step that can throw comes before the insert, so the list returned here holds
            // exactly the 100 base entries with no head duplicate.
            return listCountries;
        }
        return listCountries;
    }

    /**
     * Returns a new empty list on each call, so tags a caller adds stay in that caller's copy.
     */
    public static List<String> initializeTags() {
        List<String> items= new ArrayList<>();
        return items;
    }

    /**
     * Normalises a code to its stored form, so "gb" becomes "GB". Any code not in the full list
     * falls back to "US". A null code throws, because nothing here catches it. Each call
     * rebuilds all 100 entries and reads the device country again.
     */
    public static String getAllowCountry(String countryCode) {
        for (Country c : initializeCountry()) {
            // The scan can hit the head duplicate first, but it carries the same code as its other
            // slot, so the returned value is the same either way.
            if (c.getCode().toLowerCase().equals(countryCode.toLowerCase())) {
                return c.getCode();
            }
        }
        return "US";
    }

    /**
     * Resolves a code to its entry's name by the same case-insensitive scan over a freshly built
     * full list. An unknown code gives "United States", the same string as the "US" entry,
     * matching the "US" fallback of getAllowCountry. A null code throws at toLowerCase, since
     * nothing here catches it.
     */
    public static String getDescriptionCountry(String countryCode) {
        for (Country c : initializeCountry()) {
            if (c.getCode().toLowerCase().equals(countryCode.toLowerCase())) {
                return c.getName();
            }
        }
        return "United States";
    }

    /**
     * Uses the same scan but returns the entry's image. Unlike the other two lookups, its fallback
     * is an empty string, so an unknown code does not yield the "US" entry's value. A null code
     * throws here too.
     */
    public static String getCountryBanner(String code_country) {
        for (Country c : initializeCountry()) {
            if (c.getCode().toLowerCase().equals(code_country.toLowerCase())) {
                return c.getImage();
            }
        }
        return "";
    }
}
