// Stand-in for NeoForge's ModConfigSpec: night-config's ConfigSpec resets a missing or invalid value.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;

public class ModConfigSpec {
    final ConfigSpec spec = new ConfigSpec();
    final Config values = Config.inMemory();

    public void acceptConfig(Config config) {
        spec.correct(config);
        values.putAll(config);
    }

    public static class Builder extends ModConfigSpec {
        private String path = "";

        public Builder push(String name) {
            path += name + ".";
            return this;
        }

        public Builder pop() {
            path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
            return this;
        }

        /**
         * The text is dropped in this stub, whereas NeoForge keeps it for the next value and
         * writes it into the file.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            spec.define(path + name, defaultValue);
            return value(new BooleanValue(), name);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            spec.defineInRange(path + name, defaultValue, min, max);
            return value(new IntValue(), name);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            spec.defineInRange(path + name, defaultValue, min, max);
            return value(new DoubleValue(), name);
        }

        public ModConfigSpec build() {
            spec.correct(values);
            return this;
        }

        private <V extends ConfigValue<?>> V value(V value, String name) {
            value.values = values;
            value.path = path + name;
            return value;
        }
    }

    public static class ConfigValue<T> {
        Config values;
        String path;

        public T get() {
            return values.get(path);
        }

        public void set(T value) {
            values.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
