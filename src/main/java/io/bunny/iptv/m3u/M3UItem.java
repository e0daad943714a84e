/*
 * Holds one playlist entry: the #EXTINF line as it will be written out, its stream URL, and the
 * tvg-name used as the key for matching entries. Only the URL can change after construction.
 */
package io.bunny.iptv.m3u;

public class M3UItem {
    String extInf;
    String url;
    String tvgName;

    public M3UItem(String extInf, String url, String tvgName) {
        this.extInf = extInf;
        this.url = url;
        this.tvgName = tvgName;
    }

    public String getExtInf() {
        return extInf;
    }

    public String getUrl() {
        return url;
    }

    public String getTvgName() {
        return tvgName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only the tvg-name, which is all Launcher's final dump of the list shows.
        return "{" +
                "groupTitle='" + tvgName + '\'' +
                '}';
    }
}
