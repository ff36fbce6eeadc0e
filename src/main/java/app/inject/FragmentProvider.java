/*
 * Provider that returns the holder's current fragment on each get, throwing NullPointerException
 * with a message if the field is null at that moment.
 */
package app.inject;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import javax.inject.Provider;

public final class FragmentProvider implements Provider<Object> {
  public final FragmentHolder holder;

  public FragmentProvider(FragmentHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    Fragment fragment = holder.fragment;
    Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }
}
