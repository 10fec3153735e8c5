/*
 * Shows the contact screen: a message box sent through ClickHandler, plus a short device code that
 * the user can copy. deviceCode turns the device's ANDROID_ID into that code through sha256Hex.
 * normalizeCode brings a typed code into the same upper-case form without separators or stray
 * whitespace.
 */
package study.danesh.sixth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.MessageDigest;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.CopyCodeClickListener;
import unnamed.ResourceColors;
import unnamed.ValueObserver;

public class Contact extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public static int state = DEFAULT_MODE;
    public String versionName;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tamas);

        //change color status bar
        Window window = this.getWindow();
        Drawable background = this.getDrawable(R.drawable.toolbar_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setNavigationBarColor(ResourceColors.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
            e.printStackTrace();
        }

        final Button btnSend = findViewById(R.id.btnContact);
        final EditText text = findViewById(R.id.edtMain);

        final TextView txtDeviceCode = findViewById(R.id.txtDeviceCode);
        final Button btnCopyDeviceCode = findViewById(R.id.btnCopyDeviceCode);

        // Computed once per onCreate and shared by the label and the copy listener, so both use
        // the same value.
        final String deviceCode = deviceCode();
        txtDeviceCode.setText("کد دستگاه: " + deviceCode);

        btnCopyDeviceCode.setOnClickListener(new CopyCodeClickListener(this, deviceCode));

        btnSend.setOnClickListener(new ClickHandler(this, 0, text));
        ImageView back = findViewById(R.id.menuBtn);
        back.setOnClickListener(v -> finish());
        getBackDispatcher().addCallback(this, new ValueObserver(this, 1));

    }
    public final String deviceCode() {
        final String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or blank ID falls back to a fixed placeholder, so every such device gets the same
        // code.
        final String raw = "device|" + ((androidId != null && !androidId.trim().isEmpty()) ? androidId : "unknown_device");
        final String hash = sha256Hex(raw).toUpperCase(Locale.US);
        // Only the first eight hex digits are kept, grouped four-dash-four; a hash beginning
        // 3fa9c01b gives "3FA9-C01B".
        return new StringBuilder().append(hash.substring(0, 4)).append("-").append(hash.substring(4, 8)).toString();
    }
    /**
     * trim runs first; then all spaces, tatweel characters (U+0640), line feeds and carriage
     * returns are removed and the rest is upper-cased, so " ab cd\n" becomes "ABCD". A null code
     * throws NullPointerException.
     */
    public static String normalizeCode(String code) {
        return code.trim().replace(" ", "").replace("\u0640", "").replace("\n", "").replace("\r", "").toUpperCase(Locale.US);
    }
    public static String sha256Hex(String value) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] bytes = digest.digest(value.getBytes("UTF-8"));
            final StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // %02x prints each byte as two lowercase hex digits and treats negative bytes as
                // unsigned (-1 gives "ff"), so the 32 digest bytes give 64 characters.
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as a missing algorithm or encoding, yields an empty string instead
            // of throwing.
            return "";
        }
    }

}
