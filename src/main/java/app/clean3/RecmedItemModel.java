/*
 * Holds one recommendation card: two drawable resource ids, a title, two styled text lines and
 * button text. It gives value equality, hashing and a readable dump over all six fields.
 */
package app.clean3;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

public final class RecmedItemModel {
    public int topIcon;
    public String title;
    public SpannableString content1;
    public SpannableString content2;
    public int imageIcon;
    public String buttonText;

    public RecmedItemModel(int topIcon, String title, SpannableString content1, SpannableString content2, int imageIcon, String buttonText) {
        this.topIcon = topIcon;
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.imageIcon = imageIcon;
        this.buttonText = buttonText;
    }

    /**
     * Compares ints directly and the other fields with null-tolerant areEqual, so two cards with
     * the same null title are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecmedItemModel)) {
            return false;
        }
        RecmedItemModel recmedItemModel = (RecmedItemModel) other;
        if (this.topIcon != recmedItemModel.topIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, recmedItemModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content1, recmedItemModel.content1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content2, recmedItemModel.content2)) {
            return false;
        }
        if (this.imageIcon != recmedItemModel.imageIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonText, recmedItemModel.buttonText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on title, content1, content2 and buttonText directly, so all four must be
        // non-null here. Each step multiplies by 31, and int overflow wraps silently.
        int hash = (this.title.hashCode() + this.topIcon * 31) * 31;
        hash = (this.content1.hashCode() + hash) * 31;
        hash = ((this.content2.hashCode() + hash) * 31 + this.imageIcon) * 31;
        return this.buttonText.hashCode() + hash;
    }

    @Override
    public String toString() {
        // The Object casts select append(Object), which writes each span's text through its
        // toString.
        return new StringBuilder("RecmedItemModel(topIcon=").append(this.topIcon).append(", title=").append(this.title)
                .append(", content1=").append((Object) this.content1).append(", content2=").append((Object) this.content2)
                .append(", imageIcon=").append(this.imageIcon).append(", buttonText=").append(this.buttonText).append(')').toString();
    }
}
