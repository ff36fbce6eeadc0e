package androidx.camera.core.impl;

/**
 * Stand-in for CameraX's Config (androidx.camera, not served on Maven Central): options by id,
 * and the matcher called for each option found.
 */
public interface Config {
    Object retrieveOption(Option option);

    final class Option {
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }
}
