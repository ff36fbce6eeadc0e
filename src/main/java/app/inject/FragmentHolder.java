/*
 * Holds one Fragment in a public mutable field that FragmentProvider reads.
 */
package app.inject;

import androidx.fragment.app.Fragment;

public class FragmentHolder {

    public Fragment fragment;

    public FragmentHolder(Fragment f) {
        fragment = f;
    }
}
