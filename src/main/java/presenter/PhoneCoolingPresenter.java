package presenter;

import app.base.AsyncTask;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;

/** Minimal shell for app.dispatch.TaskCallback and MultiStepCallback: only the members they use. */
public class PhoneCoolingPresenter extends AsyncTask {
    public Scanner scanner;

    public interface Scanner {
        ArrayList<FirstJunkInfo> getJunkList();
    }
}
