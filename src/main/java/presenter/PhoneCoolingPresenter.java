package presenter;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class PhoneCoolingPresenter {
    public Scanner scanner;

    public interface Scanner {
        ArrayList<FirstJunkInfo> getJunkList();
    }
}
