/*
 * Plain holder for an app's display name, summary, link and icon, for use in views. Every field
 * starts out null and is set through its own setter.
 */
package cn.zalvovo.pockettranslator.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private String name;

    private String summary;

    private String url;

    private Drawable icon;

    public String getName() {
        return name;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Drawable getIcon(){
        return icon;
    }
}
