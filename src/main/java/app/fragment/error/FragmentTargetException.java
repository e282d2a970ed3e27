/*
 * Signals a request for a fragment's target; stringPlus appends the fragment's string form to the
 * fixed prefix to form the message.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTargetException extends FragmentStateException {
    public FragmentTargetException(Fragment fragment) {
        super(fragment, Intrinsics.stringPlus("Attempting to get target fragment from fragment ", fragment));
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
