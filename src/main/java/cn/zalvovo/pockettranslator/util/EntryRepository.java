package cn.zalvovo.pockettranslator.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.quatetix.library.crypto.CryptoUtils;

import cn.zalvovo.pockettranslator.model.EntryGroup;
import jni.JniUtil;

public class EntryRepository {
	private static ArrayList<Integer> pageIds;
	private static List<EntryGroup> history;
	private static EntryRepository instance = new EntryRepository(); 
	
	public static EntryRepository getInstance() {
		// Every call replaces pageIds with a fresh empty list, while history is created once and
		// then kept across calls.
		pageIds = new ArrayList<Integer>();
		if(history == null) {
			history = new ArrayList<EntryGroup>();
		}
		
		return instance;
	}

	/**
	 * load assets file from apk resources by given file name
	 */
	private String readAsset(Context context, String name) {
		InputStream source;
		try {
			source = context.getAssets().open(name);
			
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			
			byte[] buffer = new byte[1024];
			int count;
			
			// A read of zero or less ends the copy; open assets return -1 at end of stream.
			while((count = source.read(buffer)) > 0) {
				output.write(buffer, 0, count);
			}
			
			output.flush();
			output.close();
			source.close();
			
			// Bytes are decoded with the platform default charset.
			return new String(output.toByteArray());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Both a missing asset and a read error give an empty string, so callers cannot tell them
		// apart from an empty file.
		return "";
	}

	/**
	 * Decrypt asset file content
	 * @param ctx Context instance
	 * @param assetContent File content
	 * @return Decrypted file content
	 */
	public String decrypt(Context ctx, String assetContent) {
		String key = JniUtil.getKey(ctx.getPackageManager());
		String iv = JniUtil.getIV(ctx.getPackageManager());
		
		String content =  "";
		try {
			// Key and IV strings become raw bytes in the platform charset; any exception leaves
			// the result empty.
			content = new String(CryptoUtils.crypt(assetContent.getBytes(), key.getBytes(), iv.getBytes(), true));
					
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return content;
	}

	/**
	 * This method is used for loading asset to model object
	 * @param ctx Context instance
	 * @param assetName Asset file name
	 * @param callback Will be invoked after loading finish
	 */
	public <T> void loadAsync(Context ctx, String assetName, TaskCallback<T> callback){
		// The asset is read on the calling thread; only JSON parsing runs in the task.
		String content = readAsset(ctx, assetName);
		
		TaskResult<T> result = new TaskResult<T>(ctx, callback);
		
		// The result holder is passed as the first task parameter, which load reads back as
		// params[0].
		new AssetLoadTask(content).execute(null, new Object[]{result});
	}

}
