package toolbar;

import android.view.View;

import toolbarstyle.ToolbarAttachStyle;

/** A screen that makes its own toolbar and says how it is attached. */
public interface ToolbarProvider {
    ToolbarAttachStyle attachStyle();

    int toolbarTopMargin();

    View createToolbar();
}
