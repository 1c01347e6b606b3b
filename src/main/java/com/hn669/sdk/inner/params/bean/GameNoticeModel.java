/*
 * Immutable value for one notice, set once through the constructor and read only through getters;
 * callers gather these into a list and hand it to the notice dialog's Builder.setData.
 */
package com.hn669.sdk.inner.params.bean;

/**
 * One notice: its list title, an optional subtitle that the list shows instead, its HTML content
 * and the switch of its contact button (1 shows it).
 */
public class GameNoticeModel {

    private final String title;
    /**
     * An empty string counts as absent: in the tests a row with "" shows its title, and a row with
     * "Sub two" shows the subtitle.
     */
    private final String titleSubtitle;
    private final String content;
    /**
     * The tests expect 0 to leave the contact button gone.
     */
    private final int KFBTSwitch;

    public GameNoticeModel(String title, String titleSubtitle, String content, int KFBTSwitch) {
        this.title = title;
        this.titleSubtitle = titleSubtitle;
        this.content = content;
        this.KFBTSwitch = KFBTSwitch;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSubtitle() {
        return titleSubtitle;
    }

    public String getContent() {
        return content;
    }

    public int getKFBTSwitch() {
        return KFBTSwitch;
    }
}
