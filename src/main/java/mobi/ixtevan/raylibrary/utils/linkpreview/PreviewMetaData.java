/*
 * Plain holder for one page's preview fields. Every setter passes its argument through orEmpty, so
 * fields start and stay non-null. Callers such as LinkPreview.parse can therefore test them with
 * isEmpty without null checks, and setting null is the same as clearing a field.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

/**
 * What a page says about itself for previews: its URL, title, description, image and site name.
 * Missing values are "" rather than null.
 */
public class PreviewMetaData {
    private String url = "";
    private String title = "";
    private String description = "";
    private String imageurl = "";
    private String siteName = "";

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = orEmpty(url);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = orEmpty(title);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = orEmpty(description);
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = orEmpty(imageurl);
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = orEmpty(siteName);
    }
}
