package app.clean;

import com.google.gson.reflect.TypeToken;
import com.solroto.clean.ui.autov.model.AutoVirusBean;

import java.util.List;

/**
 * Gson type of the saved automatic virus-kill time list.
 */
public final class VirusBeanListType extends TypeToken<List<AutoVirusBean>> {
}
