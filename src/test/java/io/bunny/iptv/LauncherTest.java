/*
 * Runs Launcher and IPV6Parser on playlists written into the working directory and compares the
 * resulting master file or parsed items exactly, so the assertions spell out the expected merge
 * and parse rules.
 */
package io.bunny.iptv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.bunny.iptv.m3u.M3UItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

// surefire runs these in target/test-work, where the parsers find their fixed file names
class LauncherTest {

    /**
     * Writes each line followed by the platform line separator, replacing any existing file, so
     * every test starts from known content.
     */
    static void write(String name, String... lines) throws IOException {
        FileUtils.writeLines(new File(name), StandardCharsets.UTF_8.name(), Arrays.asList(lines));
    }

    @Test
    void mergesIpv6UrlsIntoMasterListAfterLiveChannels() throws IOException {
        // The blank line and the NoName entry without a tvg-name are both absent from the expected
        // output.
        write("daily.m3u", "#EXTM3U",
                "#EXTINF:-1 tvg-name=\"CCTV1\" group-title=\"CCTV\",CCTV-1", "http://daily/cctv1",
                "",
                "#EXTINF:-1 group-title=\"Other\",NoName", "http://daily/noname",
                "#EXTINF:-1 tvg-name=\"CCTV2\" group-title=\"CCTV\",CCTV-2", "http://daily/cctv2");
        write("iptv.m3u", "#EXTM3U",
                "#EXTINF:-1 tvg-name=\"CCTV1\" group-title=\"IPV4\",CCTV1", "http://v4/cctv1",
                "#EXTINF:-1 tvg-name=\"CCTV1\" group-title=\"IPV6\",CCTV1", "http://v6/cctv1-a",
                "#EXTINF:-1 tvg-name=\"CCTV1\" group-title=\"IPV6\",CCTV1", "http://v6/cctv1-b");
        write("2023-live.m3u", "#EXTM3U",
                "#EXTINF:-1 tvg-name=\"TVBS\" group-title=\"TW\",TVBS", "http://roc/tvbs",
                "#EXTINF:-1 tvg-name=\"noepg\" group-title=\"TW\",FTV", "http://roc/ftv");

        Launcher.main(new String[0]);

        // Expected order is the header with the EPG url, then live channels, with tvg-name noepg
        // replaced by the display name FTV, then daily channels; CCTV1 takes the first IPV6 url,
        // cctv1-a, over the IPV4 one, while CCTV2 keeps its daily url because it has no IPV6
        // entry.
        assertEquals(Arrays.asList(
                "#EXTM3U x-tvg-url=\"http://epg.51zmt.top:8000/e.xml\"",
                "#EXTINF:-1 tvg-name=\"TVBS\" group-title=\"TW\",TVBS", "http://roc/tvbs",
                "#EXTINF:-1 tvg-name=\"FTV\" group-title=\"TW\",FTV", "http://roc/ftv",
                "#EXTINF:-1 tvg-name=\"CCTV1\" group-title=\"CCTV\",CCTV-1", "http://v6/cctv1-a",
                "#EXTINF:-1 tvg-name=\"CCTV2\" group-title=\"CCTV\",CCTV-2", "http://daily/cctv2"),
                FileUtils.readLines(new File("iptv6.m3u"), StandardCharsets.UTF_8));
    }

    @Test
    void ipv6ParserStopsAtLastEntryWithoutUrl() throws IOException {
        // This file has no #EXTM3U header, and its last EXTINF has no url line, so only CCTV1 is
        // expected.
        write("iptv.m3u",
                "#EXTINF:-1 tvg-name=\"CCTV1\" group-title=\"IPV6\",CCTV1", "http://v6/cctv1",
                "#EXTINF:-1 tvg-name=\"CCTV2\" group-title=\"IPV6\",CCTV2");

        List<M3UItem> items = new IPV6Parser().parseChannel();

        assertEquals(Arrays.asList("CCTV1 http://v6/cctv1"),
                items.stream().map(item -> item.getTvgName() + " " + item.getUrl()).collect(Collectors.toList()));
    }
}
