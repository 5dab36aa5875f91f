// Stand-in for Fabric API's creative tab entries: the items added to a tab, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class FabricItemGroupEntries implements class_1761.class_7704 {
	/** Host's view: the items added. */
	public final List<class_1792> items = new ArrayList<>();

	@Override
	public void method_45421(class_1935 item) {
		this.items.add(item.method_8389());
	}
}
