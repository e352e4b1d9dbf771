// Stands in for Fabric Loader: defines the game's, Fabric's and the mod's classes through Mixin's transformer.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class StandInLoader extends ClassLoader {
	static IMixinTransformer transformer;
	static final List<JsonObject> MODS = new ArrayList<>();

	public StandInLoader(ClassLoader parent) {
		super(parent);
	}

	static boolean ours(String name) {
		return name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.api.") || name.startsWith("net.fabricmc.fabric.") || name.startsWith("evmebex.");
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!ours(name)) return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				byte[] bytes = bytes(name);
				if (bytes == null) throw new ClassNotFoundException(name);
				bytes = transformer().transformClassBytes(name, name, bytes);
				c = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve) resolveClass(c);
			return c;
		}
	}

	byte[] bytes(String name) {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	static synchronized IMixinTransformer transformer() {
		if (transformer != null) return transformer;
		try {
			MixinBootstrap.init();
			for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
				try (InputStream in = url.openStream()) {
					JsonObject mod = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
					MODS.add(mod);
					// Each mixins entry must be a string here, while Fabric Loader also accepts an
					// object with config and environment.
					for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
				}
			}
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = StandInMixinService.factory.createTransformer();
			return transformer;
		} catch (Exception e) {
			throw new IllegalStateException("Mixin could not start", e);
		}
	}

	public static List<String> entrypoints(String kind) {
		transformer();
		List<String> names = new ArrayList<>();
		for (JsonObject mod : MODS) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			// Entrypoint entries must be strings here; Fabric Loader also accepts objects naming
			// an adapter and a value.
			if (entrypoints != null && entrypoints.has(kind)) entrypoints.getAsJsonArray(kind).forEach(e -> names.add(e.getAsString()));
		}
		return names;
	}
}
