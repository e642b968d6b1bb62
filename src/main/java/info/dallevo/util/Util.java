/*
 * Splits a dash-style option word into its letters and joins trailing command arguments into one
 * message; CommandSend calls hasOptions and options on the first argument, then msg to build the
 * text it sends.
 */
package info.dallevo.util;

import org.bukkit.ChatColor;

public class Util {
//-------------------------------------------------------------------------------------String Parser
	public static boolean hasOptions(String test, String indicator){
		if(test.length() <= indicator.length())
			return false;
		// The indicator must open the word, so "a-b" is no option.
		if(!test.startsWith(indicator))
			return false;
		return true;
	}
	
	public static char[] options(int pos, String[] args, String indicator){
		if(hasOptions(args[pos], indicator)){
			String options = args[pos];
			options = options.substring(indicator.length());
			return options.toCharArray();
		}else{
			return new char[0];
		}
	}
//-------------------------------------------------------------------------------------Message Generator
    public static String msg(int index, String[] args) {
        // Joins args from index on with single spaces, or gives an empty string when there are
        // none, then turns &-codes into § codes; e.g. msg(1, {"bob","&chi","all"}) gives "§chi
        // all".
        String s = "&f";
        if (args.length < index + 1)
          s = "";
        else if (args.length != index + 1) {
          s = args[index];
          for (int i = index + 1; i < args.length; i++) {
            s = s + " " + args[i];
          }
        }else{
        	s = args[index];
        }
        return ChatColor.translateAlternateColorCodes('&', s);
      }
}
