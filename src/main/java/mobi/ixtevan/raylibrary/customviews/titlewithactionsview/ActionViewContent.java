/*
 * Holds the data ActionView shows for one action: titles, content text, an icon flag, and an
 * actionId that TitleWithActionsView reports on click. Integer fields use -1 to mean unset, and
 * ActionView applies subtitle and content colors only when they differ from -1.
 * setTitleTextColor(Context) must run before getTitleTextColor is read, since the field otherwise
 * stays -1.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import mobi.ixtevan.raylibrary.R;

public class ActionViewContent {

    private String title;
    private String subTitle;
    private String content;
    private boolean showIcon = false;
    /**
     * Each of these starts at -1, which ActionView treats as no color set for the subtitle and
     * content.
     */
    private int iconId = -1;
    private int titleTextColor = -1;
    private int subTitleTextColor = -1;
    private int contentTextColor = -1;
    private String actionId;

    /**
     * Leaves subTitle and actionId null and showIcon false, so the action renders without a
     * subtitle or icon, and TitleWithActionsView attaches no click listener.
     */
    public ActionViewContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public ActionViewContent(String title, String subTitle, String content, boolean showIcon, String actionId) {
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.showIcon = showIcon;
        this.actionId = actionId;
    }

    public ActionViewContent(String title, String content, boolean showIcon, String actionId) {
        this.title = title;
        this.content = content;
        this.showIcon = showIcon;
        this.actionId = actionId;
    }

    /**
     * With no content, the title later resolves to colorOnSurface.
     */
    public ActionViewContent(String title, boolean showIcon, String actionId) {
        this.title = title;
        this.showIcon = showIcon;
        this.actionId = actionId;
    }

    /**
     * Resolves a theme color instead of taking one: colorOnSurface when content is empty or null,
     * colorOnSurfaceVariant otherwise. Each falls back to color_neutral when the theme lacks the
     * attribute. ActionView calls this on every setContent, so a value passed to
     * setTitleTextColor(int) is replaced there.
     */
    public void setTitleTextColor(Context context) {
        if (TextUtils.isEmpty(content)) {
            titleTextColor = MaterialColors.getColor(context, R.attr.colorOnSurface, ContextCompat.getColor(context, R.color.color_neutral));
        } else {
            titleTextColor = MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, ContextCompat.getColor(context, R.color.color_neutral));
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean showIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getSubTitleTextColor() {
        return subTitleTextColor;
    }

    public void setSubTitleTextColor(int subTitleTextColor) {
        this.subTitleTextColor = subTitleTextColor;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        return "ActionViewContent{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", content='" + content + '\'' +
                ", showIcon=" + showIcon +
                ", iconId=" + iconId +
                ", titleTextColor=" + titleTextColor +
                ", subTitleTextColor=" + subTitleTextColor +
                ", contentTextColor=" + contentTextColor +
                ", actionId='" + actionId + '\'' +
                '}';
    }
}
