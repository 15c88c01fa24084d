package helpers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The profile screens store what the user types through these rules and show it back. */
public class SocialHelperTest {

    @Test
    public void fullLinkIsBuiltFromAHandleOrAPartialLink() {
        // The input is trimmed, and any scheme or www prefix is removed before the domain is put
        // back, so every form yields one link.
        assertEquals("https://facebook.com/acme", SocialHelper.getFacebookLink(" acme "));
        assertEquals("https://twitter.com/acme", SocialHelper.getTwitterLink("www.twitter.com/acme"));
        assertEquals("https://instagram.com/acme", SocialHelper.getInstagramLink("https://www.instagram.com/acme"));
        assertEquals("https://linkedin.com/in/acme", SocialHelper.getLinkedinLink("acme"));
        assertEquals("https://tiktok.com/@acme", SocialHelper.getTiktokLink("tiktok.com/@acme"));
        assertEquals("https://youtube.com/channel/acme", SocialHelper.getYoutubeLink("acme"));
    }

    @Test
    public void linkWithThePlainSchemeKeepsIt() {
        assertEquals("http://facebook.com/acme", SocialHelper.getFacebookLink("http://facebook.com/acme"));
    }

    @Test
    public void emptyOrBareDomainGivesNoLink() {
        assertEquals("", SocialHelper.getFacebookLink(null));
        assertEquals("", SocialHelper.getTwitterLink("  "));
        // A domain with nothing after the slash counts as no handle.
        assertEquals("", SocialHelper.getInstagramLink("www.instagram.com/"));
    }

    @Test
    public void displayLinkDropsSchemeAndWww() {
        assertEquals("facebook.com/acme", SocialHelper.getFacebookDisplayLink("https://www.facebook.com/acme"));
        assertEquals("twitter.com/acme", SocialHelper.getTwitterDisplayLink("acme"));
        // Unlike the full link, the display link for null still shows the bare domain with its
        // slash.
        assertEquals("instagram.com/", SocialHelper.getInstagramDisplayLink(null));
    }
}
