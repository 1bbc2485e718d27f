/*
 * Gathers Android storage helpers. They check for and locate mounted external storage, report its
 * free space, and create the esa directory tree whose subfolders getSignDirectory selects. They
 * also read and write whole files and serialize signing and certificate data as small XML
 * documents with JDOM. An instance holds only a base path, and most helpers are static. The read
 * and write helpers differ in failure handling: some return null or false silently, others print
 * the stack trace first.
 */
package org.melrodex.codec;

import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 *
 *操作本地存储的工具类
 *
 */
public class StorageUtils {
	private String basePath;
	/**
	 * Static, so one value is shared by every caller of getSceneCode and setSceneCode. It starts
	 * as "0".
	 */
	private static String sceneCode="0";

	public StorageUtils(){
		// basePath ends with "/" so names can be appended directly. Without mounted storage it
		// falls back to the literal "/sdcard/".
		boolean SDCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (SDCardExist) {
			basePath = Environment.getExternalStorageDirectory() + "/";
		} else {
			basePath = "/sdcard/";
		}
	}

	public StorageUtils(String certID){
		// Unlike the no-argument constructor, this path has no trailing "/".
		basePath = "/sdcard/esa/"+certID;
	}

	public static boolean isExternalMounted(){
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {// 已挂载
			return true;
		} else if (state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {// 只读
			return false;
		} else {// 未挂载
			return false;
		}
	}

	/**
	 * 获取外部存储设备路径，若该设备不存在，则返回null
	 * @return
	 */
	public static File getExternalDir(){
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {// 已挂载
			File sdcard = Environment.getExternalStorageDirectory();
			return sdcard;
		}
		return null;
	}

	/**
	 * 读取指定路径的文件
	 * @param path
	 * @return
	 */
	public static byte[] readFileOrNull(String path) {
		byte[] data = null;
		try {
			File file = new File(path);
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				// The buffer is sized from file.length() cast to int and filled by one read call.
				// A missing file or an IOException yields null.
				byte[] data2 = new byte[(int) file.length()];
				in.read(data2);

				in.close();

				data = data2;
			}
		} catch (IOException e) {
			// no such file or unable to be read, sorry.
		}
		return data;

	}

	/**
	 * 生成路径
	 * @param parent
	 * @return
	 */
	public File createDir(String parent){
		File dir = new File(parent);
		// mkdir creates only the last path element, and its result is ignored. The returned File
		// may therefore not exist, for example when the parent is missing.
		dir.mkdir();
		return dir;
	}

	/**
	 * 创建文件夹
	 *
	 * @param parent 文件夾地址
	 * @return
	 */
	public File createFolder(String parent){
		File folder = new File(parent);
		// Same as createDir: one level only, with the result unchecked.
		folder.mkdir();
		return folder;
	}

	/**
	 * 创建新文件
	 * @param path
	 * @return
	 * @throws IOException
	 */
	public File createFile(String path)throws IOException {
		File file = new File(path);
		// createNewFile returns false for an existing file, which is ignored here. A missing
		// parent directory makes it throw IOException.
		file.createNewFile();
		return file;
	}

	/**
	 * 获取签名文档的路径，目录不存在时创建
	 * @param storageUtils 用于检查和创建目录
	 * @param s 要存储路径的，与其子文件夹拼接，形成文件夹全路径
	 * @param isneedSign 状态
	 * @return
	 */
	public String getSignDirectory(StorageUtils storageUtils,String s,String isneedSign){
		// s is joined to "esa" with no separator, so it must end with "/", as the no-argument
		// constructor's basePath does. For example, s "/sdcard/" with code "2" gives
		// "/sdcard/esa/download".
		String rootDir=s.concat("esa");
		if(!storageUtils.fileExists(rootDir)){
			storageUtils.createDir(rootDir);
		}
		String signDir=null;
		// A code other than "0" to "3", or null, returns null and creates no subfolder, though
		// rootDir is still created.
		if("0".equals(isneedSign)){
			// 需要签名的文件夹
			signDir = rootDir+"/NeedSigns";
		}else if("1".equals(isneedSign)) {
			// 不需要签名的文件夹
			signDir = rootDir+"/NotNeedSigns";
		} else if ("2".equals(isneedSign)) {
			signDir=rootDir+"/download";
		}else if ("3".equals(isneedSign)) {
			signDir=rootDir+"/upload";
		}
		if (signDir != null && !storageUtils.fileExists(signDir)) {
			storageUtils.createDir(signDir);
		}
		return signDir;
	}

	/**
	 * 获取SD卡的可用空间大小，返回KB
	 * @return
	 */
	public static long getAvailableSizeKb(){
		long sd_size=-1;
		String sdcard_stat=Environment.getExternalStorageState();
		if(sdcard_stat.equals(Environment.MEDIA_MOUNTED)){
			File sddir =Environment.getExternalStorageDirectory();
			StatFs sf=new StatFs(sddir.getPath());
			long blockSize=sf.getBlockSize();
			long availCount=sf.getAvailableBlocks();
			// The block values are held in longs, so the product is computed in long. For example,
			// 1,000,000 free blocks of 4096 bytes give 4,000,000 KB. A result of -1 means storage
			// is not mounted.
			sd_size=availCount*blockSize/1024;
		}
		return sd_size;
	}

	public String getBasePath(){
		return basePath;
	}

	/**
	 * 判断文件路径是否存在
	 * @param path
	 * @return
	 */
	public boolean fileExists(String path){
		File temp = new File(path);
		// Directories count as existing too.
		if(temp.exists()){
			return true;
		}
		return false;
	}

	/**
	 * 从本地存储中读取byte[]
	 * @param bytePath 文件存储的路径
	 * @return
	 */
	public byte[] readBytesPrintErrors(String bytePath) {
		File file = new File(bytePath);
		FileInputStream in = null;
		byte[] fileData = null;
		try {
			// A missing file returns null without printing. Read errors print their trace and also
			// return null.
			if(file.exists()){
				in = new FileInputStream(file);
				fileData = new byte[(int) file.length()];
				in.read(fileData);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return fileData;
	}

	public static byte[] readFileContent(String path) {
		return loadFileBytes(path);
	}

	public String readFileText(String path) {
		File file = new File(path);
		FileInputStream in = null;
		byte[] fileData = null;
		try {
			in = new FileInputStream(file);
			fileData = new byte[(int) file.length()];
			in.read(fileData);
			// Decodes with the platform default charset. Any failure, including a missing file,
			// prints the trace and returns null.
			return new String(fileData);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return null;
	}

	/**
	 * 将数据写入到指定目录下的文件
	 * @param dir 目录路径
	 * @param fileName 文件名
	 * @param bytesStr 要写入的内容
	 * @return
	 */
	public boolean writeBytesToDir(String dir, String fileName,byte[] bytesStr) {
		try {
			if(!fileExists(dir)){
				// createFolder makes one directory level. If dir's parent is missing, the
				// FileOutputStream below fails and false is returned.
				createFolder(dir);
			}
			String filePath = dir+"/"+fileName;
			File file = new File(filePath);
			FileOutputStream o;
			o = new FileOutputStream(file);
			try {
				// A null bytesStr throws NullPointerException, which is not caught here.
				o.write(bytesStr);
				o.flush();
			} finally {
				o.close();
			}
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	public boolean writeFileBytes(String path,byte[] bytesStr){
		boolean flag = false;
		try {
			File file = new File(path);
			FileOutputStream o;
			// No directory is created. An IOException turns into false with nothing printed.
			o = new FileOutputStream(file);
			try {
				o.write(bytesStr);
				o.flush();
			} finally {
				o.close();
			}
			flag = true;
		} catch (IOException e) {
		}
		return flag;
	}

	/**
	 * 读取文件内容，失败时返回null
	 * @param file 文件
	 * @return byte[] 读取的内容
	 */
	public static byte[] readFile(File file) {
		byte[] bytes;
		try {
			FileInputStream inputStream = new FileInputStream(file);
			bytes = new byte[(int) file.length()];
			inputStream.read(bytes);
			inputStream.close();
		} catch (IOException e) {
			bytes = null;
		}
		return bytes;
	}

	/**
	 * 读取指定路径的文件内容，失败时返回null
	 * @param path 路径
	 * @return byte[] 读取的内容
	 */
	public static byte[] loadFileBytes(String path) {
		byte[] bytes;
		try {
			File file = new File(path);
			FileInputStream inputStream = new FileInputStream(file);
			// A missing file throws FileNotFoundException, which is an IOException, so it also
			// yields null.
			bytes = new byte[(int) file.length()];
			inputStream.read(bytes);
			inputStream.close();
		} catch (IOException e) {
			bytes = null;
		}
		return bytes;
	}

	public static byte[] readFileData(String path) {
		return loadFileBytes(path);
	}

	public static String getSceneCode(){
		return sceneCode;
	}

	public static void setSceneCode(String sceneCode){
		StorageUtils.sceneCode = sceneCode;
	}

	/**
	 * 将签名内容封装为xml
	 * @param sealId 证书印章ID
	 * @param sealName 印章名
	 * @param docId 文档ID
	 * @param authCodeType 写入mac属性
	 * @param userId 用户ID
	 * @param signLogInfo
	 * @param sceneCode 写入certId属性
	 * @param isSystemOutputOrInput
	 * @param pageNo 写入operation属性
	 * @return
	 */
	public static byte[] buildDocumentXml(String sealId,String sealName,String docId,String authCodeType,String userId,
									String signLogInfo,String sceneCode,String isSystemOutputOrInput,String pageNo){
		Document xmlDocument;
		Element root = new Element("DATA");
		xmlDocument = new Document(root);
		Element dataDocument=new Element("DOCUMENT");

		dataDocument.setAttribute("sealId", sealId);//证书印章ID
		dataDocument.setAttribute("userId", userId);//用户ID
		dataDocument.setAttribute("sealName", sealName);//印章名
		dataDocument.setAttribute("mac", authCodeType);
		dataDocument.setAttribute("signLogInfo", signLogInfo);
		dataDocument.setAttribute("docId", docId);//文档ID
		dataDocument.setAttribute("certId", sceneCode);
		dataDocument.setAttribute("operation", pageNo);
		dataDocument.setAttribute("isSystemOutputOrInput", isSystemOutputOrInput);

		// The result is a DATA root holding one DOCUMENT element that carries every argument as an
		// attribute, pretty-printed.
		root.addContent(dataDocument);
		Format de = Format.getPrettyFormat();
		XMLOutputter serializer=new XMLOutputter(de);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			serializer.output(xmlDocument,output);
			output.toString("gbk");
			output.close();
		}catch(Exception e){
		}
		// Exceptions during output are swallowed, and whatever bytes were written up to that point
		// are returned.
		return output.toByteArray();
	}
	public static byte[] buildCertXml(String userusername, String cerData ,String cerPwd,String userId,String sealType){
		Document xmlDocument;
		Element root = new Element("DATA");
		xmlDocument = new Document(root);
		Element dataDocument=new Element("UserInfo");

		dataDocument.setAttribute("loginname", userusername);//登录名
		dataDocument.setAttribute("sealType", sealType);//印章类型
		dataDocument.setAttribute("userId", userId);//用户ID

		root.addContent(dataDocument);
		Element Cerdata = new Element("CerData");
		Cerdata.setAttribute("certPwd", cerPwd);//证书密码
		// The certificate content becomes element text, which XMLOutputter escapes, while the
		// password goes into the certPwd attribute.
		dataDocument.addContent(Cerdata);
		Cerdata.setText(cerData);//证书内容
		Format de = Format.getPrettyFormat();
		XMLOutputter serializer=new XMLOutputter(de);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			serializer.output(xmlDocument,output);
			output.toString("gbk");
			output.close();
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output.toByteArray();
	}
	/**
	 * Like buildCertXml, but with no sealType attribute and no certPwd attribute.
	 */
	public static byte[] buildUserCertXml(String userusername, String cerData ,String userId){
		Document xmlDocument;
		Element root = new Element("DATA");
		xmlDocument = new Document(root);
		Element dataDocument=new Element("UserInfo");

		dataDocument.setAttribute("loginname", userusername);//登录名
		dataDocument.setAttribute("userId", userId);//用户ID

		root.addContent(dataDocument);
		Element Cerdata = new Element("CerData");
		dataDocument.addContent(Cerdata);
		Cerdata.setText(cerData);//证书内容
		Format de = Format.getPrettyFormat();
		XMLOutputter serializer=new XMLOutputter(de);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			serializer.output(xmlDocument,output);
			output.toString("gbk");
			output.close();
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output.toByteArray();
	}

}
