/*
 * Builds the IPv6 channel list from iptv.m3u. It keeps only #EXTINF lines that contain both "IPV6"
 * and "tvg-name" and pairs each with the next line as its URL. Only the first entry per tvg-name
 * is kept, so Launcher finds at most one IPv6 URL per name.
 */
package io.bunny.iptv;

import io.bunny.iptv.m3u.M3UItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class IPV6Parser {

    public List<M3UItem> parseChannel() throws IOException {
        List<M3UItem> myList = new ArrayList<>();
        List<String> dataList = FileUtils.readLines(new File("iptv.m3u"));
        List<String> iptvList = dataList.stream().filter(line -> line.startsWith("#EXTINF") || line.startsWith("http")).collect(Collectors.toList());
        // This bound lets i reach the last index, so a final info line with no URL is caught by
        // the early return below.
        for (int i = 0; i < iptvList.size(); i += 2) {
            String info = iptvList.get(i);
            if (info.contains("IPV6") && info.contains("tvg-name")) {
                String[] tmp = info.split(" ");
                String tvgName = Arrays.stream(tmp).filter(part -> part.contains("tvg-name")).findAny().get();
                // take the quoted tvg-name value, which may hold spaces
                tvgName = StringUtils.substringBetween(info, "tvg-name=\"", "\"");
                if (iptvList.size() == (i + 1)) {
                    return myList;
                }
                String url = iptvList.get(i + 1);
                String finalTvgName = tvgName;
                // Linear scan of the entries gathered so far. For example, two IPV6 lines both
                // named "News" keep only the first one's URL.
                boolean isPresent = myList.stream().filter(existing -> existing.getTvgName().equals(finalTvgName)).findAny().isPresent();
                if (!isPresent) {
                    M3UItem item = new M3UItem(info, url, tvgName);
                    myList.add(item);
                }
            }
        }

        return myList;
    }

}
