// Stand-in helper, not vendor code: the plain sign-in dialog that the KZD and Lvke stand-ins show.
package standin;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.util.function.Consumer;

public class SignInDialog {
    /**
     * One account field (id android.R.id.edit), "Sign in" and "Cancel". Sign in hands on the
     * account, or a message when the field is empty.
     */
    public static void show(Activity activity, Consumer<String> onAccount, Consumer<String> onError,
                            Runnable onCancel) {
        EditText account = new EditText(activity);
        account.setId(android.R.id.edit);
        account.setHint("Account");
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        onError.accept("Enter an account to sign in");
                    } else {
                        onAccount.accept(name);
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> onCancel.run())
                .show();
    }
}
