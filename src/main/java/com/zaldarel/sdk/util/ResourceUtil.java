/*
 * Looks up resource ids by name in the app's own package, either through Resources.getIdentifier
 * or by reflection over the nested classes of the package's R class. Both return 0 when nothing is
 * found.
 */
package com.zaldarel.sdk.util;

import android.content.Context;

public final class ResourceUtil {
	public static int getResourceId( Context act,
			ResourceType type, String res) {
		String packageName = act.getPackageName();
		String listName ="";
		switch(type){
		case ID:
			listName="id";
			break;
		case LAYOUT:
			listName="layout";
			break;
		case DRAWABLE:
			listName="drawable";
			break;
		case STRING:
			listName="string";
			break;		
		case COLOR:
			listName="color";
			break;
		}
		

		// getIdentifier returns 0 when no resource matches.
		return act.getResources().getIdentifier(res,
				listName, packageName);
	}
	
	public static int getResourceIdFromR(Context c,String type,String name){
		String packageName = c.getPackageName();// 1.get which package -->String
		int rid = 0;
		try {
			Class<?>[] cs = Class.forName(packageName + ".R").getClasses();
			Class<?> typeClass = null;
			for (int i = 0; i < cs.length; i++){
				// Nested class names take the form R$drawable, and the part after '$' is compared
				// with type.
				String rName = cs[i].getName().split("\\$")[1];
				if(rName.equals(type)){
					typeClass = cs[i];
					break;
				}
			}
			if (typeClass != null)
				rid = typeClass.getField(name).getInt(typeClass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} 
		return rid;
	}
}
