package unnamed;

import java.util.Map;

/**
 * Stand-in for kotlin-reflect's KotlinType as a receiver's type; the app's rule status code uses
 * the same name for what it works with: the installed apps by package (components) and the
 * package that no rule acts on (name).
 */
public class ScopeInfo {
    public final Map<String, AppInfo> components;
    public final String name;

    public ScopeInfo() {
        this(java.util.Collections.emptyMap(), "");
    }

    public ScopeInfo(Map<String, AppInfo> components, String name) {
        this.components = components;
        this.name = name;
    }
}
