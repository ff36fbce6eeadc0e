package presenter;

import app.base.BasePresenter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;

/** Minimal shell for app.dispatch.TaskCallback and MultiStepCallback: only the members they use. */
public class PhoneCoolingPresenter extends BasePresenter {
    public Scanner scanner;

    public interface Scanner {
        ArrayList<FirstJunkInfo> getJunkList();
    }
}
