/*
 * With a stored user, Launch.mainScreen must end on MainActivity with user u1 loaded, that
 * activity registered in SingleContext, and the bottom navigation present.
 */
package com.calretra.thundernote.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calretra.thundernote.Launch;
import com.calretra.thundernote.SingleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void storedUserGoesStraightToTheMainScreen() {
        MainActivity main = Launch.mainScreen();
        assertEquals("u1", MainActivity.user.getId());
        assertEquals(main, SingleContext.getMainActivity());
        assertNotNull(main.findViewById(com.calretra.thundernote.R.id.bottom_navigation));
    }
}
