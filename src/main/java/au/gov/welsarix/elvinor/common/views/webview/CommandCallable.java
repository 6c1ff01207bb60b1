package au.gov.welsarix.elvinor.common.views.webview;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.Callable;

/**
 * Callable class to handle executing a command in the web view client.
 */
public class CommandCallable implements Callable<Object> {
	public static final String TAG = "CommandCallable";

	public String command;
	public AbstractDhsWebViewClient client;

	public CommandCallable(AbstractDhsWebViewClient client) {
		this.client = client;
	}

	/**
	 * Set the command.
	 * 
	 * @param command
	 *            The command to be executed.
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	@Override
	public Object call() {
		try {
			String actualCommand = URLDecoder.decode(command, "UTF-8").replaceFirst("dhsapp:", "");
			
			client.executeCommand(actualCommand);
		}
		catch (UnsupportedEncodingException e) {
			Logger.tag(TAG).error(e, "Failed to execute the command '%s'.", command);
		}
		return null;
	}
}
