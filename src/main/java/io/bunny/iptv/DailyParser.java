/*
 * Reads daily.m3u into M3UItem entries, pairing each #EXTINF line with the line after it as its
 * URL. Entries with no tvg-name attribute are dropped, and the rest stay in file order.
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

public class DailyParser {

    public List<M3UItem> parseChannelList() throws IOException {
        List<M3UItem> myList = new ArrayList<>();
        List<String> dataList = FileUtils.readLines(new File("daily.m3u"));
        // Blank lines and any line that is neither #EXTINF nor http are removed, so the pairing
        // below expects the list to alternate info, then URL.
        List<String> iptvList = dataList.stream().filter(line -> StringUtils.isNotEmpty(line) && (line.startsWith("#EXTINF") || line.startsWith("http"))).collect(Collectors.toList());
        // Stepping by two with i + 1 < size ignores a trailing info line that has no URL after it.
        for (int i = 0; i + 1 < iptvList.size(); i += 2) {
            String info = iptvList.get(i);
            String[] tmp = info.split(" ");
            int finalI = i;
            Arrays.stream(tmp).filter(part -> part.contains("tvg-name")).findAny().ifPresent(tvgName -> {
                // take the quoted tvg-name value, which may hold spaces
                tvgName = StringUtils.substringBetween(info, "tvg-name=\"", "\"");
                String url = iptvList.get(finalI + 1);
                M3UItem item = new M3UItem(info, url, tvgName);
                myList.add(item);
            });
        }

        return myList;
    }
}
