package cn.zalvovo.pockettranslator.util;

import java.util.ArrayList;
import java.util.List;

import org.quatetix.library.json.JsonUtils;
import org.quatetix.library.task.BaseAsyncTask;

class AssetLoadTask extends BaseAsyncTask {
	
	private final String assetText;
	
	AssetLoadTask(String assetText) {
		this.assetText = assetText;
	}

	/**
	 * This method convert asset file into model object according to the
	 * generic type
	 * 
	 * @param params Parameters
	 */
	public TaskResult load(Object... params) {
		
		// params[0] must be the TaskResult built by loadAsync.
		TaskResult result = (TaskResult) params[0];
		
		List data = new ArrayList();
		
		try {
			// The parse target comes from the callback's dataType, and the result is cast to a raw
			// List.
			data = (List) JsonUtils.fromJson(assetText, result.callback.dataType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A null parse result keeps result.data unchanged.
		if(data != null) {
			result.data = data;
		}
		
		// An empty list counts as failure just like a parse error.
		result.status = data != null && data.size() > 0 
				? "success" : "failed";
		
		return result;
	}

    /**
	 * Invoke callback method according to the task result 
	 * @param nResult Task result
	 */
	@Override 
	public void onResult(Object nResult, String tag) {
		TaskResult result = (TaskResult) nResult;
		
		String status = result.status;
		
		if(status.equals("success")) {
			result.callback.onSuccess(result.context, result.data);
		} else {
			// On failure the callback receives the status string, which is always "failed".
			result.callback.onFailure(result.context, status);
		}
		
		// onFinish runs after either outcome.
		result.callback.onFinish(result.context, status);
	}

	@Override
	public Object doInBackground(Object... params) {
		return load(params);
	}
	
	
}
