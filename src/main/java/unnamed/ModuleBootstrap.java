/*
 * Builds module state from Kotlin Metadata. When d1 has entries, it parses d1 with d2 into a pair,
 * checks whether the metadata version is below 1.4.0, and passes the module and a Config2 to
 * Bootstrapper.apply.
 */
package unnamed;

import java.util.Objects;

import kotlin.Metadata;

public final class ModuleBootstrap extends ModuleBase {
   public ModuleBootstrap(Metadata metadata) {
      super();
      String[] data1 = metadata.d1();
      // An empty d1 is treated like no data, so the parse and apply steps are skipped.
      if (data1.length == 0) {
         data1 = null;
      }

      if (data1 != null) {
         ValuePair parsed = MetadataParser.parse(data1, metadata.d2());
         LeftPart leftPart = (LeftPart)parsed.first;
         Module module = (Module)parsed.second;
         // True for versions below 1.4.0, such as 1.3.x, and false for 1.4.0 and later.
         boolean beforeV14 = (new Version(metadata.mv())).compareWith(new Version(1, 4, 0)) < 0;
         // requireNonNull throws if the module has no rawTable.
         Bootstrapper.apply(module, new Config2(leftPart, new TableView(Objects.requireNonNull(module.rawTable)), Defaults.DEFAULT, beforeV14, null, 48));
      }

      new Version(metadata.mv());
      metadata.xi();
   }

   public ModuleBootstrap() {
   }
}
