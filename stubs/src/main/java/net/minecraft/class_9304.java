// Stand-in: Minecraft's enchantments component.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Set;

public class class_9304 extends LinkedHashMap<class_6880<class_1887>, Integer> {
    public Set<class_6880<class_1887>> method_57534() { return keySet(); }
    /**
     * A missing enchantment unboxes null and throws here, unlike Minecraft, which gives 0.
     */
    public int method_57536(class_6880<class_1887> entry) { return get(entry); }
}
