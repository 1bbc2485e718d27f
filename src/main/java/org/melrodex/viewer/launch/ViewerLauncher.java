package org.melrodex.viewer.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.fenmevo.bean.AztReaderBeans;

import org.melrodex.ui.viewer.ViewerActivity;

public class ViewerLauncher {

	/**
	 * Builds every Intent, is cast to Activity to start it, and supplies SharedPreferences in
	 * savePfxData.
	 */
	Context context;

	private static String PREFERENCE_NAME = "preferenceTest";
	/**
	 * Assigned only inside savePfxData, and stays null until that method runs with a non-null
	 * argument.
	 */
	SharedPreferences preferences = null;

	private String loginName;
	/**
	 * The initializer value true never survives construction: the one-argument constructor sets
	 * false and the others copy their argument. It is sent as the isInface extra on every launch.
	 */
	private boolean interfaceFlag = true;
	/**
	 * These are the two values sent under ocationMode: 1 for the page and coordinate launches, and
	 * 2 for the keyword and offset launches.
	 */
	private final int modeSingle = 1;
	private final int modeDouble = 2;
	private boolean extraFlag = false;

	/**
	 * Sets interfaceFlag to false, which overrides the field initializer. loginName stays null, so
	 * every loginname extra carries null.
	 */
	public ViewerLauncher(Context context) {
		this.context = context;
		this.extraFlag = false;
		this.interfaceFlag = false;
	}

	/**
	 * loginName is not set here, so the loginname extras carry null.
	 */
	public ViewerLauncher(Context context, boolean extraFlag,
			boolean interfaceFlag) {
		this.context = context;
		this.extraFlag = extraFlag;
		this.interfaceFlag = interfaceFlag;
	}

	/**
	 * The only constructor that sets loginName, which the methods that send loginname put into
	 * their Intents.
	 */
	public ViewerLauncher(Context context, boolean extraFlag, String loginName,
			boolean interfaceFlag) {
		this.context = context;
		this.loginName = loginName;
		this.extraFlag = extraFlag;
		this.interfaceFlag = interfaceFlag;
	}

	/**
	 * The cast throws ClassCastException for a non-Activity Context. Every launch uses request
	 * code 1, so a result handler cannot tell the launching methods apart by that code.
	 */
	private void launchForResult(Context context, Intent intent) {
		((Activity) context).startActivityForResult(intent, 1);
	}

	public void openDocumentAtOffset(String docId, String filePath,
			String fileName, String keywordOfText, int docX, int docY,
			int theOffSet, int docPage) {
		// Coordinates go under offX/offY here, not docX/docY as in the coordinate methods. The
		// offset goes under position, the search text under theKeyword, and infaceType is "3" with
		// modeDouble.
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		// setDataAndType sets URI and MIME type together; calling setData and then setType
		// separately would clear the value set first.
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("offX", docX);
		intent.putExtra("offY", docY);
		intent.putExtra("position", theOffSet);
		intent.putExtra("page", docPage);
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "3");
		intent.putExtra("ocationMode", modeDouble);
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("theKeyword", keywordOfText);
		this.launchForResult(context, intent);
	}

	// 跳转并定位到指定页
	public void openDocumentPage(String docId, String filePath,
			String fileName, int pageNum) {
		// Opens at a page only, with infaceType "3" and modeSingle, and sends no coordinates.
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("isPassSignLocation", false);// 是否传入需要把签章显示在PDF首页的指定位置
		intent.putExtra("page", pageNum);
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "3");
		intent.putExtra("ocationMode", modeSingle);
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// 跳转到指定位置，可指定是高签指定位置还是低签指定位置
	public void openDocumentAtCoords(String docId, String filePath,
			String fileName, int pointX, int pointY, int pageIndex, String flag) {
		// Coordinates go under docX/docY, and infaceType "2" replaces the "3" of the page method.
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("docX", pointX);
		intent.putExtra("docY", pointY);
		intent.putExtra("page", pageIndex);
		// Only flag "1" makes isPassSignLocation true. "2", any other string or a null flag give
		// false, because equals is called on the literal. For example, openDocumentDefault passes
		// "2" and so sends false.
		boolean isLowSign = "1".equals(flag);
		boolean isHighSign = "2".equals(flag);
		intent.putExtra("isPassSignLocation", isLowSign);// 是否传入需要把签章显示在PDF首页的指定位置、
															// true是低签指定位置
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "2");
		intent.putExtra("ocationMode", modeSingle);
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// 阅读器增加用户图章接口，电子签章启动无位置签章
	public void openWithSignature(String docId, String filePath,
			String fileName, byte[] mSignatureBitmap) {
		// Delegates with origin (0,0), page 1 and flag "2", so isPassSignLocation is false and
		// only the stamp bytes differ from a default open.
		this.openWithSignatureImage(docId, filePath, fileName, 0, 0, 1, "2",
				mSignatureBitmap);
	}

	// 阅读器增加用户图章接口，电子签章启动定位签章----高拍仪id签章供阅读器
	public void openWithSignatureImage(String docId, String filePath,
			String fileName, int pointX, int pointY, int pageIndex,
			String highSignFlag, byte[] mSignatureBitmap) {
		// Sends the same extras as openDocumentAtCoords plus the stamp bytes under Bitmap.
		Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("docX", pointX);
		intent.putExtra("docY", pointY);
		intent.putExtra("page", pageIndex);
		intent.putExtra("loginname", this.loginName);
		// Uses the same flag rule as openDocumentAtCoords: only "1" yields true.
		boolean isLowSign = "1".equals(highSignFlag);
		boolean isHighSign = "2".equals(highSignFlag);
		intent.putExtra("isPassSignLocation", isLowSign);// 是否传入需要把签章显示在PDF首页的指定位置、
															// true是低签指定位置
		intent.putExtra("Bitmap", mSignatureBitmap);// 用户的图章图标或原图盖章.
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "2");
		intent.putExtra("ocationMode", modeSingle);
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// 跳转到默认位置
	public void openDocumentDefault(String docId, String filePath,
			String fileName) {
		// Same as openDocumentAtCoords at (0,0) on page 1 with flag "2", which gives
		// isPassSignLocation false.
		this.openDocumentAtCoords(docId, filePath, fileName, 0, 0, 1, "2");
	}

	// 在跳转到指定位置的基础上，去搜索指定关键字，能够同时查看指定的文字，及指定位置
	public void openWithKeyword(String docId, String filePath,
			String fileName, String keyword, int docX, int docY, int position,
			int docPage) {
		// Sends the same extras as openDocumentAtOffset except that infaceType is "2" instead of
		// "3".
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("offX", docX);
		intent.putExtra("offY", docY);
		intent.putExtra("position", position);
		intent.putExtra("page", docPage);
		intent.putExtra("ocationMode", modeDouble);// 阅读器启动模式
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "2");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("theKeyword", keyword);// 关键字
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// 在跳转到指定位置的基础上，去搜索指定关键字，能够同时查看指定的文字，及指定位置,默认位置---高拍仪id签章供阅读器
	public void openWithKeywordImage(String docId, String filePath,
			String fileName, String keyword, int docX, int docY, int position,
			byte[] mSignatureBitmap, int docPage) {
		// Sends openWithKeyword's extras plus the stamp bytes under Bitmap. The page number comes
		// after the byte array in the parameter order.
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("offX", docX);
		intent.putExtra("offY", docY);
		intent.putExtra("position", position);
		intent.putExtra("page", docPage);
		intent.putExtra("Bitmap", mSignatureBitmap);
		intent.putExtra("ocationMode", modeDouble);// 阅读器启动模式
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "2");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("theKeyword", keyword);// 关键字
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// （阅读器新启动方式）在跳转到指定位置的基础上，去搜索指定关键字，能够同时查看指定的文字，及指定位置
	public void openWithKeywordAlt(String docId, String filePath,
			String fileName, String keyword, int docX, int docY, int position,
			int docPage) {
		// Differs from openWithKeyword only in infaceType "6".
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("offX", docX);
		intent.putExtra("offY", docY);
		intent.putExtra("position", position);
		intent.putExtra("page", docPage);
		intent.putExtra("ocationMode", modeDouble);// 阅读器启动模式
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "6");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("theKeyword", keyword);// 关键字
		this.launchForResult(context, intent);
	}

	// （阅读器新启动）跳转并定位到指定页
	public void openPageAlt(String docId, String filePath, String fileName,
			int pageNum) {
		// Differs from openDocumentPage only in infaceType "6".
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("page", pageNum);
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("ocationMode", modeSingle);
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "6");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// （自动签章对外接口）---跳转到默认位置
	public void openWithBeans(String filePath, String titlePDFName,
			AztReaderBeans aztReaderBeans) {
		// Sends no docId, fileName, loginname, infaceType or ocationMode. The path goes twice, as
		// the URI and as a plain filePath extra, and isLongTermOrTemporary is 2.
		Intent intent = new Intent(context, ViewerActivity.class);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("filePath", filePath);
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("module", "-1");
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("isLongTermOrTemporary", 2);// 是否长期有效证书
		// TextUtils.isEmpty is true for both null and "", so in those cases the titlePDFName extra
		// is left out entirely.
		if (!TextUtils.isEmpty(titlePDFName)) {
			intent.putExtra("titlePDFName", titlePDFName);
		}
		intent.putExtra("AztReaderUiBean", aztReaderBeans);
		this.launchForResult(context, intent);
	}

	// （自动签章对外接口）---跳转到默认位置
	public void openWithSignParams(String filePath, byte[] pfxData,
			byte[] Bitmap, Boolean isNeedSign, int locationMode,
			String keyWord, int setPage, int setX, int setY, int limitHeight,
			int annotType, String annotAuthor, AztReaderBeans aztReaderBeans) {
		// The caller sets ocationMode directly instead of using modeSingle or modeDouble. Keyword,
		// page and coordinates use their own keys here (keyWord, setPage, setX, setY), not
		// theKeyword, page and docX/docY.
		Intent intent = new Intent(this.context, ViewerActivity.class);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("module", "-1");
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("isLongTermOrTemporary", 2);// 是否长期有效证书
		intent.putExtra("pfxData", pfxData);// 证书p12数据
		intent.putExtra("Bitmap", Bitmap);// 用户的图章图标或原图盖章.
		// isNeedSign is a boxed Boolean, so Java picks the Serializable overload of putExtra and a
		// null value is stored without unboxing.
		intent.putExtra("isNeedSign", isNeedSign);// 是否需要签章
		intent.putExtra("ocationMode", locationMode);// 页面显示的位置
		intent.putExtra("keyWord", keyWord);// 关键字
		intent.putExtra("setPage", setPage);// 页码
		intent.putExtra("setX", setX);// 横坐标刻度
		intent.putExtra("setY", setY);// 纵坐标刻度
		intent.putExtra("AztReaderUiBean", aztReaderBeans);
		intent.putExtra("limitHeight", limitHeight);// 签名章高度限制
		intent.putExtra("annotType", annotType);// 显示批注类型
		intent.putExtra("annotAuthor", annotAuthor);// 显示批注作者名称
		this.launchForResult(this.context, intent);
	}

	/**
	 * Returns false and writes nothing for null. Otherwise it stores the string under
	 * pfxDataBase64 in the private preferences file named by PREFERENCE_NAME and returns true.
	 * commit() writes synchronously on the calling thread, and its own result is not consulted.
	 */
	public boolean savePfxData(String pfxData) {
		boolean saveBol = false;
		if (null != pfxData) {
			preferences = context.getSharedPreferences(PREFERENCE_NAME,
					context.MODE_PRIVATE);
			preferences.edit().putString("pfxDataBase64", pfxData).commit();
			saveBol = true;
		}
		return saveBol;
	}

	// （在线签章对外接口）---跳转到默认位置
	public void openWithNoPosition(String docId, String filePath,
			String fileName) {
		// Sends infaceType "7" with no coordinates, keyword or ocationMode.
		final Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("module", "-1");
		intent.putExtra("infaceType", "7");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		this.launchForResult(context, intent);
	}

	// （在线签章对外接口）---跳转到默认位置，附带url
	public void openWithUrl(String docId, String filePath, String fileName,
			String conUrl) {
		// Sends no infaceType and adds conUrl. It is the only method here that sends
		// isLongTermOrTemporary 1; the others that set it send 2.
		Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("module", "-1");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("conUrl", conUrl);
		intent.putExtra("isLongTermOrTemporary", 1);// 是否长期有效证书
		this.launchForResult(context, intent);
	}

	// （在线签章对外接口）---跳转到默认位置，附带url及证书
	public void openWithCertificate(String docId, String filePath,
			String fileName, String conUrl, byte[] pfxData,
			String certPassword, byte[] Bitmap) {
		// Sends openWithUrl's extras plus pfxData, certPassword and Bitmap, with
		// isLongTermOrTemporary 2 instead of 1.
		Intent intent = new Intent(context, ViewerActivity.class);
		intent.putExtra("docId", docId);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("fileName", fileName);
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("module", "-1");
		intent.putExtra("loginname", this.loginName);
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("conUrl", conUrl);
		intent.putExtra("isLongTermOrTemporary", 2);// 是否长期有效证书
		intent.putExtra("pfxData", pfxData);// 证书p12数据
		intent.putExtra("certPassword", certPassword);// 证书密码
		intent.putExtra("Bitmap", Bitmap);// 用户的图章图标或原图盖章.
		this.launchForResult(context, intent);
	}

	// 纯签署
	public void openWithThirdPartyInfo(String filePath, byte[] pfxData,
			byte[] Bitmap, String thirdpartyInfo, Boolean isNeedSign) {
		// Sends no docId, fileName, loginname, infaceType or ocationMode. The caller's text goes
		// under thirdpartyInfo next to the certificate and stamp bytes.
		Intent intent = new Intent(this.context, ViewerActivity.class);
		intent.setDataAndType(Uri.parse("file://" + filePath),
				"application/pdf");
		intent.putExtra("isPassSignLocation", false);
		intent.putExtra("module", "-1");
		intent.putExtra("isInface", interfaceFlag);
		intent.putExtra("isLongTermOrTemporary", 2);// 是否长期有效证书
		intent.putExtra("pfxData", pfxData);// 证书p12数据
		intent.putExtra("Bitmap", Bitmap);// 用户的图章图标或原图盖章.
		intent.putExtra("isNeedSign", isNeedSign);// 是否需要签章
		intent.putExtra("thirdpartyInfo", thirdpartyInfo);// 第三方信息.
		this.launchForResult(this.context, intent);
	}

}
