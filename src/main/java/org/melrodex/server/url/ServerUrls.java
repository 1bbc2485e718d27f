/*
 * Builds request URLs for a server by joining a base address, a servlet path chosen from a numeric
 * flag, a fixed set of common query parameters and optional per-call parameters. The base comes
 * from a method argument or from loadEsaConfig, which reads it from an esa.txt file through
 * StorageUtils; several methods try the argument first and fall back to the file. Every public
 * method writes the shared static currentUrl step by step and then returns it, and most of them
 * replace its old value before reading it. appendServletParams must run after the base is in
 * place, because it appends to the field and picks "?" or "&" from what is already there.
 * Parameter values are concatenated as given, with no encoding.
 */
package org.melrodex.server.url;

import org.melrodex.codec.StorageUtils;

/**
 * <p>
 * Title:generate URL utility
 * </p>
 * <p>
 * Description:add flag for each function,new own class for all interface
 * </p>
 */
public class ServerUrls {      

	/**
	 * Sent as the sys query parameter by appendServletParams on every URL built through it.
	 */
	private static String sysId = "2";
	
	/**
	 * Sent as the isPDFORWEB query parameter by appendServletParams.
	 */
	private static String sign_image_flag = "2";
	
	/**
	 * Shared working buffer for all builders; each public method rebuilds it and returns its final
	 * value. The starting value comes from the esa.server.url system property, but most calls
	 * overwrite it with the argument or with the esa.txt text before reading it; flag21BaseUrl
	 * reads whatever the previous call left here.
	 */
	private static String currentUrl = System.getProperty("esa.server.url", "http://localhost:8080/APWebPF");
	
	/**
	 * Sent as the sofft parameter; it is public and can be changed through setVersion, and a
	 * change affects every URL built afterwards.
	 */
	public static String version = "3.0";    
	
	//登录
	public static String loginUrl(String esa, String loginName, String pwd, String flag){ 		
		// loadEsaConfig replaces currentUrl with the esa.txt text, and a false result makes this
		// method return null. The login parameters are appended before appendServletParams, so
		// when EquId was written the common parameters that follow start with "&".
		boolean result= loadEsaConfig();
		if(result){	
			if(esa != null && !"".equals(esa)){
				// EquId is the only key written with "?"; if esa is null or empty, UserName and
				// Pwd start with "&" and the only "?" comes from appendServletParams at the end.
				currentUrl += "?EquId=" + esa;
			}
			
			if(loginName != null && !"".equals(loginName)){
				currentUrl += "&UserName=" + loginName;
			}
			
			if(pwd != null && !"".equals(pwd)){
				currentUrl += "&Pwd=" + pwd;
			}			
				
			// Flag 4 falls in the 1 to 20 range, so "/MobileServlet" is appended after the login
			// parameters, followed by the common parameters.
			appendServletParams("4");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	public static String userQueryUrl(String esa, String user){
		// Only "?u=" is added to the configured base; appendServletParams is not called, so no
		// servlet path or common parameters are added.
		boolean result= loadEsaConfig();
		if(result){		
			// A null user leaves the configured base unchanged; an empty user still adds "?u="
			// with no value.
			if(user != null){
				currentUrl += "?u=" + user;
			}				
		} else {
			currentUrl = null;
		}
		
		return currentUrl;
	}
	
	//1
	public static String flag1Url(String url) {
		// Pattern shared by most single-base builders: the argument becomes the base before the
		// check, and a null or empty argument ends as null. Example: base "B" yields
		// "B/MobileServlet" followed by "?sys=", "&flag=1", "&sofft=" and "&isPDFORWEB=" with the
		// field values.
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("1");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//4
	public static String flag4Url(String url) { 
		// Same servlet and flag as loginUrl, but without the login parameters and with the base
		// taken from the argument.
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("4");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//5
	public static String flag5Url(String certificate) {
		// The certificate argument is used as the base URL itself, not as a parameter; flag 5 maps
		// to "/MobileServlet".
		currentUrl = certificate;
		if (certificate!=null && !"".equals(certificate)) {
			appendServletParams("5");
		}else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//6
	public static String flag6Url(String url, String certificateId) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("6");
			// certNum comes after the common parameters and only when certificateId is non-empty;
			// both null and "" leave it out.
			if (certificateId != null && !"".equals(certificateId)) {
				currentUrl = currentUrl + "&certNum=" + certificateId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//8
	public static String flag8Url(String url, String localCode, String uploadFlag,
			String folderId, String flag) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Keys are appended in the fixed order page, userId, isSignature, tag, taken from
			// folderId, localCode, uploadFlag and flag. Each is skipped only when null, so an
			// empty string still produces the key with an empty value.
			appendServletParams("8");
			if (folderId != null) {
				currentUrl = currentUrl + "&page=" + folderId;
			}

			if (localCode != null) {
				currentUrl = currentUrl + "&userId=" + localCode;
			}

			if (uploadFlag != null) {
				currentUrl = currentUrl + "&isSignature=" + uploadFlag;
			}
			if (flag != null) {
				currentUrl = currentUrl + "&tag=" + flag;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//9
	public static String flag9Url(String url, String userId, String sf) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("9");
			// sf is appended under the docId key after the common parameters.
			if (sf != null) {
				currentUrl = currentUrl + "&docId=" + sf;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//10
	public static String flag10Url(String url, String folderId) {
		currentUrl = url; 
		if (url != null && !"".equals(url)) {
			appendServletParams("10");

			// folderId is written under the docId key.
			if (folderId != null) {
				currentUrl = currentUrl + "&docId=" + folderId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//11
	public static String flag11Url(String url, String loginname) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 11 is in the 1 to 20 range, so the path is "/MobileServlet"; loginname is
			// appended exactly as given.
			appendServletParams("11");
			if (loginname != null) {
				currentUrl = currentUrl + "&loginname=" + loginname;
			}
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//11, base URL taken only from the argument
	public static String flag11BaseUrl(String url, String loginname) {
		// Unlike flag11Url, currentUrl is assigned only inside the check, so a null or empty url
		// never becomes the base; both methods return the same value for the same input.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("11");
			if (loginname != null) {
				currentUrl = currentUrl + "&loginname=" + loginname;
			}
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//11, base URL taken from the esa config
	public static String flag11ConfigUrl(String loginname) {
		// Produces the same shape as flag11BaseUrl, but the base is the esa.txt text; a false
		// return from loadEsaConfig gives null.
		boolean result = loadEsaConfig();
		if (result) {
			appendServletParams("11");
			if (loginname != null) {
				currentUrl = currentUrl + "&loginname=" + loginname;
			}
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//12
	public static String flag12SealUrl(String localCode, String sealId,
			String docId, String position, String extra) {
		boolean flag = loadEsaConfig();
		if (flag) {
			// Keys follow the fixed order sealId, docId, position, imei, nativephone, and each is
			// skipped only when null; localCode is written as imei and extra as nativephone.
			appendServletParams("12");

			if (sealId != null) {
				currentUrl = currentUrl + "&sealId=" + sealId;
			}

			if (docId != null) {
				currentUrl = currentUrl + "&docId=" + docId;
			}

			if (position != null) {
				currentUrl = currentUrl + "&position=" + position;
			}

			if (localCode != null) {
				currentUrl = currentUrl + "&imei=" + localCode;
			}

			if (extra != null) {
				currentUrl = currentUrl + "&nativephone=" + extra;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//14
	public static String flag14Url(String url) {
		// Argument first, configuration as fallback. The argument is assigned only inside the
		// check because the else branch relies on loadEsaConfig to fill currentUrl. Example: a
		// null url with esa.txt holding "C" gives "C/MobileServlet?sys=..."; a null url with no
		// usable file gives null.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("14");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("14");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}
	
	//15
	public static String flag15Url() {
		// Base taken only from esa.txt; flag 15 maps to "/MobileServlet".
		boolean result = loadEsaConfig();
		if (result) { 
			appendServletParams("15");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//16
	public static String flag16Url(String url) {
		// Same argument-then-configuration fallback as flag14Url, with flag 16.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("16");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("16");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}
	
	//17
	public static String flag17Url() {
		// Base taken only from esa.txt; flag 17 maps to "/MobileServlet".
		boolean result = loadEsaConfig();
		if (result) {
			appendServletParams("17");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//17, falls back to the esa config when no URL is given
	public static String flag17BaseUrl(String url) {
		// Same fallback as flag14Url, with flag 17; it gives the same result as flag17Url when url
		// is null or empty.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("17");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("17");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;
	}
	
	//18
	public static String flag18Url() {
		// Base taken only from esa.txt; flag 18 maps to "/MobileServlet".
		boolean result = loadEsaConfig();
		if (result) {
			appendServletParams("18");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	// flag18BaseUrl
	public static String flag18BaseUrl(String url) {
		// There is no configuration fallback here: a null or empty url gives null, unlike
		// flag17BaseUrl.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("18");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//20
	public static String flag20DocUrl(String url, String documentID) {
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("20");
			// docId is written under the same key whether the base came from url or from esa.txt.
			if (documentID != null)
				currentUrl = currentUrl + "&docId=" + documentID;
		} else {
			boolean flag = loadEsaConfig();
			if (flag) {
				appendServletParams("20");
				if (documentID != null)
					currentUrl = currentUrl + "&docId=" + documentID;
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;
	}
	
	//20, base URL taken from the esa config
	public static String flag20StatusUrl(String status, String docId) {
		boolean flag = loadEsaConfig();
		if (flag) {
			// Flag 20 is the highest value sent to "/MobileServlet"; docId is appended before
			// status, and each is skipped only when null.
			appendServletParams("20");
			if (docId != null)
				currentUrl = currentUrl + "&docId=" + docId;
			if (status != null)
				currentUrl = currentUrl + "&status=" + status;
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//21
	public static String flag21Url() {
		boolean flag = loadEsaConfig();
		// A failure returns "" rather than null when currentUrl is empty. That happens when
		// esa.txt was empty, or when no storage root exists and an earlier call left "". Callers
		// may therefore receive either value.
		if (flag && !"".equals(currentUrl)) {
			// Flag 21 is the lowest value sent to "/DocumentServlet".
			appendServletParams("21");
		} else {
			if ("".equals(currentUrl)) 
                currentUrl = "";
            else  
			    currentUrl = null;
		}
		return currentUrl;
	}
	
	// flag21BaseUrl
	public static String flag21BaseUrl(String url) {
		// The empty-string result is kept only when url is null and currentUrl still holds "" from
		// an earlier call; otherwise url becomes the base and flag 21 is applied.
		if (url == null && "".equals(currentUrl)) {
			if ("".equals(currentUrl)) 
                currentUrl = "";
            else  
			    currentUrl = null;
		} else {
			currentUrl = url;
			appendServletParams("21");
		}
		return currentUrl;
	}
	
	//22
	public static String flag22Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 22 is the one value above 20 that appendServletParams sends to "/MobileServlet"
			// instead of "/DocumentServlet".
			appendServletParams("22");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//24
	public static String flag24Url(String url, String pageNum, String docId) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("24");
			// pageNum is written under docname and docId under userId; flag 24 maps to
			// "/DocumentServlet".
			if (pageNum != null) { 
				currentUrl = currentUrl + "&docname=" + pageNum;
			}

			if (docId != null) {
				currentUrl = currentUrl + "&userId=" + docId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//26
	public static String flag26Url(String userId) {
		// The userId argument serves as the base URL, not as a userId parameter.
		currentUrl = userId;
		if (userId != null && !"".equals(userId)) {
			appendServletParams("26");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//27
	public static String flag27Url(String fileName, String fileId, String userId, String certificateId) {
		currentUrl = fileName;
		if (fileName != null && !"".equals(fileName)) {
			// fileName is the base; fileId is written as status, userId as userId and
			// certificateId as page, each skipped only when null.
			appendServletParams("27");
			if (fileId != null) {
				currentUrl = currentUrl + "&status=" + fileId;
			}
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
			if (certificateId != null) {
				currentUrl = currentUrl + "&page=" + certificateId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}

	//28
	public static String flag28Url(String url, String id) {
		currentUrl = url;
		if (url != null && !"".equals(url)) { 
			// Flag 28 maps to "/DocumentServlet"; id goes under the Id key.
			appendServletParams("28");
			if (id != null) {
				currentUrl = currentUrl + "&Id=" + id;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//28
	public static String flag28AltUrl(String url, String id) {
		// Builds the same URL as flag28Url for the same arguments.
		currentUrl = url;
		if (url != null && !"".equals(url)) { 
			appendServletParams("28");
			if (id != null) {
				currentUrl = currentUrl + "&Id=" + id;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//29
	public static String flag29Url(String url, String userId, String certNo, String page, String docName, String fileName) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Keys follow the order Id, userId, page, tag, status, taken from certNo, userId,
			// page, docName and fileName, each skipped only when null.
			appendServletParams("29");
			if (certNo != null) {
				currentUrl = currentUrl + "&Id=" + certNo;
			}
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
			if (page != null) {
				currentUrl = currentUrl + "&page=" + page;
			}
			if (docName != null) {
				currentUrl = currentUrl + "&tag=" + docName;
			}
			if (fileName != null) {
				currentUrl = currentUrl + "&status=" + fileName;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//30
	public static String flag30Url(String fileName, String fileId) {
		currentUrl = fileName;
		if (fileName != null && !"".equals(fileName)) {
			appendServletParams("30");
			if (fileId != null) {
				// fileId is written under the signId key.
				currentUrl = currentUrl + "&signId=" + fileId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}

	//31, base URL taken from the esa config
	public static String flag31StatusUrl(String userId, String status) {
		// Uses the same flag as flag31Url but takes the base from esa.txt and appends status
		// before userId.
		boolean result = loadEsaConfig();
		if (result) {
			appendServletParams("31");
			if (status != null) {
				currentUrl = currentUrl + "&status=" + status;
			}
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}

	//32
	public static String flag32Url(String url, String extra) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("32");
			
			// extra is skipped when null, empty or the literal text "null", so a value that was
			// turned into a string from null is not sent as sealId.
			if (extra != null && !"null".equals(extra) && extra.length() > 0) {
				currentUrl = currentUrl + "&sealId=" + extra;
			}
			
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}

	//33
	public static String flag33Url(String stampId) {
		// stampId is used as the base URL itself.
		currentUrl = stampId;
		if (stampId != null && !"".equals(stampId)) {
			appendServletParams("33");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//34
	public static String flag34Url(String url, String name, String userId) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			appendServletParams("34");
			// userId is appended before name even though the arguments come in the order name,
			// userId; empty strings are skipped as well as nulls.
			if(userId != null && !"".equals(userId)) { 
				currentUrl = currentUrl + "&userId=" + userId;
			}
			
			if(name != null && !"".equals(name)) { 
				currentUrl = currentUrl + "&name=" + name;
			}
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//35
	public static String flag35Url(String url, String FLAG) { 
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("35");
			// FLAG is written under the Id key.
			if (FLAG != null) {
				currentUrl = currentUrl + "&Id=" + FLAG;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//36
	public static String flag36Url(String url, String flagId, String userId) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("36");
			// flagId goes under Id, then userId, each skipped only when null.
			if (flagId != null) {
				currentUrl = currentUrl + "&Id=" + flagId;
			}

			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}

		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//38
	public static String flag38Url(String url, String localCode, String type) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("38");
			// localCode is written as userId and type as aggId; flag 38 maps to
			// "/DocumentServlet".
			if (localCode != null) {
				currentUrl = currentUrl + "&userId=" + localCode;
			}
			if (type != null) {
				currentUrl = currentUrl + "&aggId=" + type;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//39
	public static String flag39Url(String url, String contractID) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("39");
			// contractID is written under the chainId key.
			if (contractID != null) {
				currentUrl = currentUrl + "&chainId=" + contractID;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//40
	public static String flag40Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 40 is the highest value sent to "/DocumentServlet".
			appendServletParams("40");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//40
	public static String flag40AltUrl(String url) {
		// Builds the same URL as flag40Url for the same argument.
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("40");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//41
	public static String flag41Url(String url, String docId, String isSignFlag, String page, String docName) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// Flag 41 is the lowest value sent to "/ContractServlet"; the keys follow the order
			// page, userId from docId, isSign, tag.
			appendServletParams("41");
			if(page!=null){
				currentUrl += "&page=" + page;
			}
			if(docId!=null){
				currentUrl += "&userId=" + docId;
			}
			if(isSignFlag != null) {
				currentUrl = currentUrl + "&isSign=" + isSignFlag;
			}
			if(docName != null) {
				currentUrl = currentUrl + "&tag=" + docName;
			}
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//42
	public static String flag42Url(String url, String localCode, String userId, String eSealPowerId) {
		currentUrl = url;
		if(url != null && !"".equals(url)) {
			appendServletParams("42"); 
			if(localCode != null) {
				// localCode is appended under the "iemi" key.
				currentUrl = currentUrl + "&iemi=" + localCode;
			}
			if(userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			} 
			if(eSealPowerId != null) {
				currentUrl = currentUrl + "&Id=" + eSealPowerId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}

	//44
	public static String flag44Url(String url) {
		// Same argument-then-configuration fallback as flag14Url; flag 44 maps to
		// "/ContractServlet".
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("44");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("44");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}
	
	//45
	public static String flag45Url(String url) {
		// Same fallback pattern, with flag 45.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("45");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("45");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}

	//46
	public static String flag46Url(String url, String FLAG) {
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("46");
			// The key depends on the branch: with a given url FLAG goes under docId, but with the
			// esa.txt base it goes under Id.
			if (FLAG != null) {
				currentUrl = currentUrl + "&docId=" + FLAG;
			}
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("46");
				if (FLAG != null) {
					currentUrl = currentUrl + "&Id=" + FLAG;
				}
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;
	}


	//47
	public static String flag47Url(String url) {
		// Same fallback pattern, with flag 47.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("47");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("47");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}
	
	//47
	public static String flag47AltUrl(String url) {
		// Builds the same URL as flag47Url for the same argument.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("47");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("47");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}
	
	//48
	public static String flag48Url(String url, String flag, String name, String type) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// flag is written as status, name as userId and type as page.
			appendServletParams("48");
			if(flag != null){
				currentUrl = currentUrl +"&status="+flag;
			}
			if(name!=null){
				currentUrl = currentUrl +"&userId="+name;
			}
			if(type!=null){
				currentUrl = currentUrl +"&page="+type;
			}
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//49
	public static String flag49Url(String url, String localCode, String flag, String baseInfo) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// flag is written as Id, localCode as userId and baseInfo as tag.
			appendServletParams("49");
			if(flag != null){
				currentUrl = currentUrl +"&Id="+flag;
			}
			if(localCode!=null){
				currentUrl = currentUrl +"&userId="+localCode;
			}
			if(baseInfo!=null){
				currentUrl = currentUrl +"&tag="+baseInfo;
			}
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//50
	public static String flag50Url(String url, String syncingFile, String userId) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			appendServletParams("50");
			// syncingFile is written under the signId key.
			if(syncingFile!=null){
				currentUrl = currentUrl +"&signId="+syncingFile;
			}
			if(userId!=null){
				currentUrl = currentUrl +"&userId="+userId;
			}
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//51
	public static String flag51Url(String url, String userId, String esa) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("51");
			// The userId argument goes under name and esa goes under userId; empty values are
			// skipped as well as nulls.
			if (userId != null && !"".equals(userId)) {
				currentUrl = currentUrl + "&name=" + userId;
			}
			if (esa != null && !"".equals(esa)) {
				currentUrl = currentUrl + "&userId=" + esa;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//52
	public static String flag52Url(String url, String flagSource, String localCode) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("52");
			// localCode is written as userId before flagSource is written as name; empty values
			// are skipped.
			if (localCode != null && !"".equals(localCode)) {
				currentUrl = currentUrl + "&userId=" + localCode;
			}
			if (flagSource != null && !"".equals(flagSource)) {
				currentUrl = currentUrl + "&name=" + flagSource;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//53
	public static String flag53Url(String url, String flag, String baseInfo) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			appendServletParams("53");
			// flag is written as Id and baseInfo as aggId.
			if(flag != null){
				currentUrl = currentUrl +"&Id="+flag;
			}
			if(baseInfo!=null){
				currentUrl = currentUrl +"&aggId="+baseInfo;
			}
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//54
	public static String flag54Url(String url, String flag) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// Flag 54 maps to "/ContractServlet"; flag goes under Id.
			appendServletParams("54");
			if(flag != null){
				currentUrl = currentUrl +"&Id="+flag;
			}
			
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//55
	public static String flag55Url(String url, String flag) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// Flag 55 maps to "/ContractServlet"; flag goes under aggId.
			appendServletParams("55");
			if(flag != null){
				currentUrl = currentUrl +"&aggId="+flag;
			}
			
		}else{
			currentUrl = null;
		}
		return currentUrl;

	}
	
	//56
	public static String flag56Url(String userId, String docname, String personIds, String receiveuserId) {
		boolean result = loadEsaConfig();
		if (result) {
			// The base comes from esa.txt; keys follow the order userId, PersonIds, receiveuserId,
			// docname, which differs from the argument order.
			appendServletParams("56");
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
			if (personIds != null) {
				currentUrl = currentUrl + "&PersonIds=" + personIds;
			}
			if (receiveuserId != null) {
				currentUrl = currentUrl + "&receiveuserId=" + receiveuserId;
			}
			if (docname != null) {
				currentUrl = currentUrl + "&docname=" + docname;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//57
	public static String flag57Url(String url, String localCode) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// Flag 57 maps to "/ContractServlet"; localCode is written as userId.
			appendServletParams("57");
			if(localCode !=null)
				currentUrl = currentUrl +"&userId="+localCode;
			
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//58
	public static String iemiSignPageUrl(String url, String iemi, String userId, String isSignature, String page) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Keys follow the order iemi, userId, isSign, page, each skipped only when null.
			appendServletParams("58");
			if (iemi != null) {
				currentUrl = currentUrl + "&iemi=" + iemi;
			}
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
			if (isSignature != null) {
				currentUrl = currentUrl + "&isSign=" + isSignature;
			}
			if (page != null) {
				currentUrl = currentUrl + "&page=" + page;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//59
	public static String userIdIemiUrl(String url, String localCode, String userId, String ID) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// userId and Id are appended before iemi, which takes the localCode argument.
			appendServletParams("59");
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
			if (ID != null) {
				currentUrl = currentUrl + "&Id=" + ID;
			}
			if (localCode != null) {
				currentUrl = currentUrl + "&iemi=" + localCode;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//60
	public static String flag60Url(String url){
		// Flag 60 is the highest value sent to "/ContractServlet"; the method uses the same
		// argument-then-configuration fallback as flag14Url.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("60");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("60");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;
	}
	
	//61
	public static String flag61Url(String url) {
		// Flag 61 is the lowest value sent to "/ExtraServlet"; the method uses the same fallback
		// pattern.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("61");
		} else {
			boolean result = loadEsaConfig();
			if (result) {
				appendServletParams("61");
			} else {
				currentUrl = null;
			}
		}
		return currentUrl;	
	}
	
	//79
	public static String flag79Url(String url){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 79 falls in the 61 to 100 range, so the path is "/ExtraServlet".
			appendServletParams("79");
		} else {
			currentUrl = null;
		}		
		return currentUrl;
	}
	
	
	//63
	public static String flag63Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("63");
		} else {
			currentUrl = null;
		}
		return currentUrl;	
	}
	
	//64
	public static String flag64Url(String url, String folderId, String userId, String pid) {
		currentUrl = url;
		if(url!=null && !"".equals(url)){
			// folderId is written as status, userId as userId and pid as page.
			appendServletParams("64");
			if(folderId != null){
				currentUrl = currentUrl +"&status="+folderId;
			}
			if(userId!=null){
				currentUrl = currentUrl +"&userId="+userId;
			}
			if(pid!=null){
				currentUrl = currentUrl +"&page="+pid;
			}
		}else{
			currentUrl = null;
		}
		return currentUrl;
	}
	
	
	//65
	public static String flag65Url(String url) {
		boolean flag = loadEsaConfig();
		if (flag) {
			// The base always comes from esa.txt; the url argument is appended as the signId value
			// and is not used as a base.
			appendServletParams("65");
			if (url != null)
				currentUrl = currentUrl + "&signId=" + url;
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//66
	public static String flag66Url(String url, String userId,
			String id) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("66");
			// id goes under Id before userId, even though the arguments come in the order userId,
			// id.
			if (id != null) {
				currentUrl = currentUrl + "&Id=" + id;
			}
			if (userId != null) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//67
	public static String flag67Url(String url, String name, String userId) {
		// url is assigned only inside the check; name and userId are skipped when empty as well as
		// when null.
		if (url != null && !"".equals(url)) { 
			currentUrl = url;
			appendServletParams("67");
			if (name != null && !"".equals(name)) {
				currentUrl = currentUrl + "&name=" + name;
			}
			if (userId != null && !"".equals(userId)) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}

    //68
    public static String flag68Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 68 maps to "/ExtraServlet", like every flag from 61 to 100.
			appendServletParams("68");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}    
	
	//78
	public static String flag78Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("78");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//73
	public static String flag73Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("73");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//76
	public static String flag76Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("76");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//74
	public static String flag74Url(String url){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("74");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//80
	public static String flag80Url(String url){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("80");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//75
	public static String flag75Url(String url){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("75");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//77
	public static String flag77Url(String url){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("77");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//81
	public static String flag81Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("81");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//97
	public static String flag97Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("97");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//100
	public static String flag100Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 100 is the highest value that gets a servlet path ("/ExtraServlet").
			appendServletParams("100");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//105
	public static String flag105Url(String url, String docId,String userId){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 105 matches no range in appendServletParams, so no servlet path is added.
			// Example: base "B" gives "B?sys=...&flag=105..." followed by userId and docId when
			// they are non-empty.
			appendServletParams("105");
			if (userId != null && !"".equals(userId)) {
				currentUrl = currentUrl + "&userId=" + userId;
			}
			if (docId != null && !"".equals(docId)) {
				currentUrl = currentUrl + "&docId=" + docId;
			}
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//25
	public static String userOrgUrl(String url, String userId, String orgId) {
		int userDepartmentFLag = 25;
		currentUrl = url; 
		if (url != null && !"".equals(url)) {
			// The int 25 is passed as its decimal text "25" and maps to "/DocumentServlet". userId
			// and orgId are skipped when null, empty or the literal "null".
			appendServletParams(""+userDepartmentFLag);
			if (userId != null && !"null".equals(userId)&& userId.length()>0)
				currentUrl = currentUrl + "&userId=" + userId;

			if (orgId != null && !"null".equals(orgId) && orgId.length()>0)
				currentUrl = currentUrl + "&orgId=" + orgId;
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//23
	public static String flag23Url(String url, String userId, String orgId) {
		int userDepartmentFLag = 23;
		currentUrl = url; 
		if (url != null && !"".equals(url)) {
			// Matches userOrgUrl except that it sends flag 23.
			appendServletParams(""+userDepartmentFLag);
			if (userId != null && !"null".equals(userId)&& userId.length()>0)
				currentUrl = currentUrl + "&userId=" + userId;

			if (orgId != null && !"null".equals(orgId) && orgId.length()>0)
				currentUrl = currentUrl + "&orgId=" + orgId;
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
	
	//31
	public static String flag31Url(String url, String userId, String page,
			String certNo) {
		int signListFlag = 31;
		currentUrl = url;

		if (url != null && !"".equals(url)) {
			appendServletParams("" + signListFlag);
			if (userId != null && !"null".equals(userId)
					&& userId.length() > 0)
				currentUrl = currentUrl + "&userId=" + userId;

			// The page argument is written under orgId and certNo under page.
			if (page != null && !"null".equals(page) && page.length() > 0)
				currentUrl = currentUrl + "&orgId=" + page;
			
			if (certNo != null && !"null".equals(certNo) && certNo.length() > 0)
				currentUrl = currentUrl + "&page=" + certNo;
		} else {
			currentUrl = null;
		}

		return currentUrl;
	}
    
    //19
	public static String flag19Url(String url) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			// Flag 19 maps to "/MobileServlet".
			appendServletParams("19");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	
	//13
	public static String flag13Url(String url){
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("13");
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//docIdUrl
	public static String docIdUrl(String url, String docId) {

		// Flag 62 maps to "/ExtraServlet"; docId goes under docId when url is given and under Id
		// when the base comes from esa.txt.
		if (url != null && !"".equals(url)) {
			currentUrl = url;
			appendServletParams("62");
			if (docId != null)
				currentUrl = currentUrl + "&docId=" + docId;

		} else {
			boolean flag = loadEsaConfig();

			if (flag) {
				appendServletParams("62");
				if (docId != null)
					currentUrl = currentUrl + "&Id=" + docId;

			} else {
				currentUrl = null;
			}
		}
		return currentUrl;
	}
	

	//passwordChangeUrl
	public static String passwordChangeUrl(String account, String password,
			String newPassword) {

		
		boolean flag = loadEsaConfig();

		if (flag) {
			// appendServletParams is not used here. Only "/DocumentServlet" is added, with no sys,
			// flag, sofft or isPDFORWEB and no "?", so the first parameter starts with "&".
			// Example: base "C" and account "a" give "C/DocumentServlet&account=a".
			currentUrl = currentUrl+"/DocumentServlet";
			
			if (account != null)
				currentUrl = currentUrl + "&account=" + account;
			
			if (password != null)
				currentUrl = currentUrl + "&password=" + password;

			if (newPassword != null)
				currentUrl = currentUrl + "&newpassword=" + newPassword;

		}else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	//37
	public static String userNameUrl(String url, String name, String userId) {
		currentUrl = url;
		if (url != null && !"".equals(url)) {
			appendServletParams("37");
			if (name != null)
				currentUrl = currentUrl + "&name=" + name;
			if (userId != null)
				currentUrl = currentUrl + "&userId=" + userId;
		} else {
			currentUrl = null;
		}
		return currentUrl;
	}
	
	// Picks the servlet from the flag's range and appends the common query parameters.
	private static void appendServletParams(String flag) {		
		// Integer.parseInt throws NumberFormatException on non-numeric text; the exception reaches
		// the caller with currentUrl already holding the base.
		int iFlag = Integer.parseInt(flag);
		// 22 is excluded from the DocumentServlet range, so the four ranges never overlap and at
		// most one path is appended; flags below 1 or above 100 get no path.
		if((iFlag >=1 && iFlag <=20) || iFlag ==22){
			currentUrl += "/MobileServlet";
		}
		
		if((iFlag >=21 && iFlag <=40) && iFlag != 22){
			currentUrl += "/DocumentServlet";
		}
		
		if((iFlag >=41 && iFlag <=60)){
			currentUrl += "/ContractServlet";
		}
		
		if((iFlag >=61 && iFlag <=100)){
			currentUrl += "/ExtraServlet";
		}
		
		// Because the test is greater than 0, a "?" at index 0 counts as absent; any earlier "?"
		// makes the common parameters start with "&".
		if(currentUrl.indexOf("?")>0) {
			currentUrl += "&sys=" + sysId + "&flag=" + flag + "&sofft=" + version+"&isPDFORWEB="+sign_image_flag;		
		}else {
			currentUrl += "?sys=" + sysId + "&flag=" + flag + "&sofft=" + version+"&isPDFORWEB="+sign_image_flag;		
		}
	}
	 
    public static void setVersion(String version) {
        // Changes the shared static value, so every later URL carries the new sofft until it is
        // changed again.
        ServerUrls.version = version;
    }
	
	// Reads the server base URL from esa/esa.txt under the storage root, creating the folder if missing.
	private static boolean loadEsaConfig() {
		StorageUtils su = new StorageUtils();
		String rootPath = su.getBasePath();
		// With a null or empty root, false is returned and currentUrl is left as it was, so the
		// caller decides whether it becomes null.
		if(rootPath != null && !"".equals(rootPath)){			
			// concat adds "esa" directly with no separator, so the root path must end in a
			// separator for esa to be a folder inside it.
			String sdCardPath = rootPath.concat("esa");
			boolean exist = su.fileExists(sdCardPath);
			// The folder is created when fileExists reports false; the read below runs in either
			// case.
			if(!exist){
			  su.createDir(sdCardPath);
			}
			// currentUrl is overwritten even when the text is null or empty, so a false return can
			// leave "" in the field, which flag21Url and flag21BaseUrl check for.
			currentUrl = su.readFileText(sdCardPath + "/esa.txt");
			if(currentUrl == null || "".equals(currentUrl ))
				return false;
			else 
				return true;
		}else 
			return false;   
	}
}
