/*
 * Merges the playlists into iptv6.m3u. Each DailyParser entry gets the IPV6Parser URL with the
 * same tvg-name when one exists. The output is one header line, then the ROCParser entries, then
 * the merged entries, each written as its #EXTINF line followed by its URL.
 */
package io.bunny.iptv;

import io.bunny.iptv.m3u.M3UItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class Launcher {

    public static void main(String[] args) throws IOException {
        List<String> m3u8List = new ArrayList<>();
        List<M3UItem> masterChannelList = new DailyParser().parseChannelList();
        List<M3UItem> ipv6List = new IPV6Parser().parseChannel();
        // Master items are changed in place through setUrl, and items with no IPv6 match keep
        // their original URL.
        masterChannelList.forEach(master -> {
            ipv6List.stream().filter(candidate -> candidate.getTvgName().equals(master.getTvgName())).findAny().ifPresent(m3UItem -> {
                master.setUrl(m3UItem.getUrl());
            });

        });

        m3u8List.add("#EXTM3U x-tvg-url=\"http://epg.51zmt.top:8000/e.xml\"");

        List<M3UItem> twM3u = new ROCParser().parseChannelList();
        twM3u.forEach(channel -> {
            m3u8List.add(channel.getExtInf());
            m3u8List.add(channel.getUrl());
        });

        masterChannelList.forEach(channel -> {
            m3u8List.add(channel.getExtInf());
            m3u8List.add(channel.getUrl());
        });

        FileUtils.writeLines(new File("iptv6.m3u"), m3u8List);

        System.err.println(masterChannelList);
    }
}
