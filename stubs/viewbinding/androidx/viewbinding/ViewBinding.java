// Stand-in for androidx.viewbinding (served only outside the registries reached here): the type
// the checked-in binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
