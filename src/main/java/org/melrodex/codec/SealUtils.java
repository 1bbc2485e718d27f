/*
 * Static helpers for an Android signing app: a PFX stored Base64-encoded in SharedPreferences
 * under pfxDataBase64, bitmap and Base64 conversion, date formatting, device and screen queries,
 * storage directories and message lookups. Each method that writes the PFX to preferences first
 * opens the bundle through PfxCrypto with the given password. It writes only when a certificate
 * comes out, so a wrong password leaves stored data unchanged. Preference writes use commit, which
 * writes synchronously.
 */
package org.melrodex.codec;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.fenmevo.pdfsignsdk.R;

import org.melrodex.net.ConnectivityChecker;
import org.melrodex.server.url.ServerUrls;

import java.io.ByteArrayOutputStream;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class SealUtils {
	/**
	 * A format that does not fit the string throws ParseException; otherwise the result is epoch
	 * milliseconds.
	 */
	public static long parseDateToMillis(String date, String format) throws ParseException {
		Date dt = parseDate(date, format);
		if (dt == null) {
			return 0;
		}
		return dateToMillis(dt);
	}

	public static Bitmap decodeBase64Bitmap(String base64) {
		Bitmap bitmap = null;
		try {
			// Malformed Base64 throws and is caught, and bytes that are not an image make
			// decodeByteArray return null, so both give null.
			byte[] data = Base64.decode(base64, android.util.Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static boolean isSuccessful(String issuccessful) {
		// Uses an exact, case-sensitive match; null gives false.
		if ("successful".equals(issuccessful)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Re-wraps the stored PFX under a new password: decode, open with the old password, rebuild
	 * with createPfx, re-encode and write back. Every failure is swallowed, and nothing is written
	 * when the old password does not yield a certificate.
	 */
	public static void reencryptStoredPfx(String oldPassword, String newPassword, SharedPreferences prefs, Context ctx) {
		try {
			String encBase64 = prefs.getString("pfxDataBase64", null);
			if (encBase64 == null) {
				return;
			}
			byte[] pfxBytes = ResponseParser.decodeBase64(encBase64);
			if (pfxBytes == null || pfxBytes.length <= 0) {
				return;
			}
			PfxCrypto crypto = new PfxCrypto();
			Certificate cert = crypto.getCertificate(pfxBytes, null, oldPassword);
			PrivateKey key = crypto.getPrivateKey(pfxBytes, null, oldPassword);
			if (cert != null) {
				// createPfx also uses the new password as the entry alias.
				byte[] newPfx = PfxCrypto.createPfx(newPassword, (X509Certificate) cert, key);
				String pfxDataBase64 = ResponseParser.encodeBase64String(newPfx);
				prefs.edit().putString("pfxDataBase64", pfxDataBase64).commit();
			}
		} catch (Exception e) {
		}
	}

	public static byte[] bitmapToPngBytes(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}

	public static String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 0b1100100 is 100, the same quality as bitmapToPngBytes; PNG is lossless and ignores it.
		// Base64.DEFAULT wraps output lines.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0b1100100, baos);
		byte[] datas = baos.toByteArray();
		String result = Base64.encodeToString(datas, android.util.Base64.DEFAULT);
		return result;
	}

	public static long dateToMillis(Date dt) {
		return dt.getTime();
	}

	public static String formatDate(Date date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * Checks that the stored PFX opens with the password, then writes the raw bytes through
	 * StorageUtils under the alias. It returns false if nothing is stored, the data is empty or
	 * the password fails.
	 */
	public static boolean importPfxFromStore(String alias, String password, SharedPreferences prefs, Context ctx) {
		String pfxDataBase64 = prefs.getString("pfxDataBase64", null);
		if (pfxDataBase64 != null) {
			byte[] pfxBytes = ResponseParser.decodeBase64(pfxDataBase64);
			if (pfxBytes == null || pfxBytes.length <= 0) {
				return false;
			}
			PfxCrypto crypto = new PfxCrypto();
			Certificate cert = crypto.getCertificate(pfxBytes, null, password);
			if (cert == null)
				return false;
			StorageUtils su = new StorageUtils();
			return su.writeFileBytes(alias, pfxBytes);
		}
		return false;
	}

	public static byte[] getStoredPfx(String password, SharedPreferences prefs, Context ctx) {
		String pfxDataBase64 = prefs.getString("pfxDataBase64", null);
		if (pfxDataBase64 == null) {
			return null;
		}
		return ResponseParser.decodeBase64(pfxDataBase64);
	}

	public static String currentTimestamp() {
		String ts = Long.toString(System.currentTimeMillis());
		return ts;
	}

	/**
	 * Besides returning the stored sign URL, pushes the stored app version into ServerUrls on each
	 * call.
	 */
	public static String getSignUrl(SharedPreferences prefs, Context ctx) {
		String esaBaseUrl = prefs.getString("urlSign", null);
		ServerUrls.setVersion(prefs.getString("APP_VERSION", null));
		return esaBaseUrl;
	}

	/**
	 * Devices that isTablet judges to be tablets get a UUID built from identifier hashes; others
	 * get TelephonyManager's device id directly.
	 */
	public static String getDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (isTablet(context)) {
			String tmDevice, tmSerial, androidId;
			// Prefixing with an empty string turns a null identifier into the text null, so
			// hashCode cannot fail.
			tmDevice = "" + tm.getDeviceId();
			tmSerial = "" + tm.getSimSerialNumber();
			androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
			// The mask keeps a negative hash from sign-extending: hash -1 becomes
			// 0x00000000FFFFFFFF, leaving the high 32 bits for the device id hash.
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
			return deviceUuid.toString();
		}
		return tm.getDeviceId();
	}

	public static boolean importPfxFromFile(String filePath, String password, SharedPreferences prefs, Context ctx) {
		byte[] pfxBytes = StorageUtils.readFileData(filePath);
		if (pfxBytes == null || pfxBytes.length <= 0) {
			return false;
		}
		return savePfxWithContext(pfxBytes, password, prefs, ctx);
	}

	/**
	 * Stores the PFX only if it opens with the password and yields a certificate;
	 * savePfxWithContext does the same.
	 */
	public static boolean savePfxToStore(byte[] pfxBytes, String password, SharedPreferences prefs) {
		PfxCrypto crypto = new PfxCrypto();
		Certificate cert = crypto.getCertificate(pfxBytes, null, password);
		if (cert != null) {
			String pfxDataBase64 = ResponseParser.encodeBase64String(pfxBytes);
			prefs.edit().putString("pfxDataBase64", pfxDataBase64).commit();
			return true;
		}
		return false;
	}

	public static boolean savePfxWithContext(byte[] pfxBytes, String password, SharedPreferences prefs, Context ctx) {
		PfxCrypto crypto = new PfxCrypto();
		Certificate cert = crypto.getCertificate(pfxBytes, null, password);
		if (cert != null) {
			String pfxDataBase64 = ResponseParser.encodeBase64String(pfxBytes);
			prefs.edit().putString("pfxDataBase64", pfxDataBase64).commit();
			return true;
		}
		return false;
	}

	/**
	 * Reports whether ConnectivityChecker finds a connection, using the application context.
	 */
	public static boolean isFeatureSupported(Context context) {
		Context ctx = context.getApplicationContext();
		ConnectivityChecker ic = new ConnectivityChecker(ctx);
		return ic.isConnected();
	}

	public static boolean isEmptyString(String str) {
		return str == null || "".equals(str);
	}

	@TargetApi(Build.VERSION_CODES.DONUT)
	public static boolean isTablet(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Computes the diagonal in inches from pixels over dots per inch on each axis. For
		// example, 1200x1920 at 240 dpi gives 5 and 8, and sqrt(89) ≈ 9.43, so it counts as a
		// tablet.
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);// 屏幕尺寸
		return screenInches >= 8.0d;
	}

	/**
	 * Round-trips through the format to drop finer fields: with yyyy-MM-dd, any time of day
	 * becomes local midnight of that date.
	 */
	public static Date normalizeDate(long millis, String format) throws ParseException {
		return parseDate(formatDate(new Date(millis), format), format);
	}

	public static String formatNormalizedDate(long millis, String format) throws ParseException {
		return formatDate(normalizeDate(millis, format), format);
	}

	public static String getEsaDirectory() {
		StorageUtils su = new StorageUtils();
		String file = su.getBasePath().concat("esa");
		if (!su.fileExists(file)) {
			su.createDir(file);
		}
		// Returned with a trailing slash, unlike getCertDirectory.
		return file + "/";
	}

	public static void sendRefreshMessage(Handler mHandler) {
		Message msg = mHandler.obtainMessage();
		// The receiving Handler must check for the same what code, 12.
		msg.what = 12;
		mHandler.sendMessage(msg);
	}

	public static String getCertDirectory() {
		StorageUtils su = new StorageUtils();
		String esaDir = su.getBasePath().concat("esa");
		if (!su.fileExists(esaDir)) {
			su.createDir(esaDir);
		}
		// The esa directory is created first, so the cert subdirectory has a parent.
		String certDir = esaDir.concat("/cert");
		if (!su.fileExists(certDir)) {
			su.createDir(certDir);
		}
		return certDir;
	}

	/**
	 * Codes -1 through 9 map to string resources; any other value gives an empty string.
	 */
	public static String getSealErrorMessage(int i, Context ctx) {
		if (i == -1) {
			return ctx.getString(R.string.seal_failgf1);
		}
		if (i == 0) {
			return ctx.getString(R.string.seal_failg0);
		}
		if (i == 1) {
			return ctx.getString(R.string.seal_failg1);
		}
		if (i == 2) {
			return ctx.getString(R.string.seal_failg2);
		}
		if (i == 3) {
			return ctx.getString(R.string.seal_failg3);
		}
		if (i == 4) {
			return ctx.getString(R.string.seal_failg4);
		}
		if (i == 5) {
			return ctx.getString(R.string.seal_failg5);
		}
		if (i == 6) {
			return ctx.getString(R.string.seal_failg6);
		}
		if (i == 7) {
			return ctx.getString(R.string.seal_failg7);
		}
		if (i == 8) {
			return ctx.getString(R.string.seal_failg8);
		}
		if (i == 9) {
			return ctx.getString(R.string.seal_failg9);
		}
		return "";
	}

	public static Date parseDate(String date, String format) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.parse(date);
	}

	/**
	 * Only 1 and 2 pass through; any other value, e.g. 0 or 3, becomes 1.
	 */
	public static int normalizeMode(int mode) {
		if ((mode != 1) && (mode != 2)) {
			return 1;
		}
		return mode;
	}

	public static boolean isModeOne(int mode) {
		return mode == 1;
	}
}
