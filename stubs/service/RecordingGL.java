package service;

/*
 * Stand-in for the GPU behind GLrenderer (not the app's code): a GL10 that draws nothing and records each
 * call made on it, its name followed by its arguments, in the order of the calls.
 */

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL
{
	public final List<List<Object>> calls = new ArrayList<List<Object>>();

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
		(proxy, method, args) ->
		{
			List<Object> call = new ArrayList<Object>();
			call.add(method.getName());
			if (args != null)
			{
				call.addAll(Arrays.asList(args));
			}
			calls.add(call);
			return null;
		});
}
