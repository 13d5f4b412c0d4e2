// Stand-in for Minecraft: text, translated by the mods' en_us.json.
package net.minecraft.network.chat;

import java.util.*;

public class Component {
	public static final Map<String, String> LANG = new HashMap<>();
	private final String text;
	private final Object[] args;

	private Component(String text, Object[] args) { this.text = text; this.args = args; }
	public static Component literal(String text) { return new Component(text, null); }
	public static Component translatable(String key, Object... args) { return new Component(key, args); }

	public String getString() {
		// String.format accepts any Java format spec here, while Minecraft's translations accept
		// only %s and %1$s forms.
		return args == null ? text : String.format(LANG.getOrDefault(text, text), Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray());
	}
}
