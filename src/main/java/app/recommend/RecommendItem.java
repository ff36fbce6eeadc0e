/*
 * Holds one recommendation card: a required title, two styled text lines, a drawable resource id,
 * a button label and a numeric function id. Equality compares all six fields, so two cards with
 * the same content are treated as equal.
 */
package app.recommend;

import android.text.SpannableString;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendItem {
    public String buttonText;
    public SpannableString content1;
    public SpannableString content2;
    public int functionId;
    public int imageIcon;
    public String title;

    public RecommendItem(String title, SpannableString content1, SpannableString content2, int imageIcon, String buttonText, int functionId) {
        // Only title is checked for null here; the other reference fields may be stored as null.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.content1 = content1;
        this.content2 = content2;
        this.imageIcon = imageIcon;
        this.buttonText = buttonText;
        this.functionId = functionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendItem)) {
            return false;
        }
        RecommendItem recommendItem = (RecommendItem) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so a
        // null text field compares without throwing.
        if (!Intrinsics.areEqual(this.title, recommendItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content1, recommendItem.content1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content2, recommendItem.content2)) {
            return false;
        }
        if (this.imageIcon != recommendItem.imageIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonText, recommendItem.buttonText)) {
            return false;
        }
        return this.functionId == recommendItem.functionId;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals checks them.
        int result = this.title.hashCode() * 31;
        result = (this.content1.hashCode() + result) * 31;
        result = ((this.content2.hashCode() + result) * 31 + this.imageIcon) * 31;
        return (this.buttonText.hashCode() + result) * 31 + this.functionId;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order between parentheses, for logging.
        StringBuilder builder = new StringBuilder("RecmedItemModel(title=");
        builder.append(this.title);
        builder.append(", content1=");
        builder.append((Object) this.content1);
        builder.append(", content2=");
        builder.append((Object) this.content2);
        builder.append(", imageIcon=");
        builder.append(this.imageIcon);
        builder.append(", buttonText=");
        builder.append(this.buttonText);
        builder.append(", functionId=");
        return builder.append(this.functionId).append(')').toString();
    }
}
