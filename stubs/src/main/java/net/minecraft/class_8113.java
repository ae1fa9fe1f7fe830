// Stand-in for Minecraft 1.21.1's DisplayEntity (class_8113): plain working replacement, not the game.
package net.minecraft;

/** An entity that only shows something; it has a billboard mode and never moves by itself. */
public abstract class class_8113 extends class_1297 {
    private String billboard = "fixed";

    protected class_8113(class_1299<? extends class_8113> type, class_1937 world) {
        super(type, world);
    }

    public String getBillboard() { return billboard; }

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10582("billboard", billboard);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("billboard")) billboard = nbt.method_10558("billboard");
    }

    /** Stand-in for Minecraft 1.21.1's TextDisplayEntity (class_8113.class_8123): shows a text. */
    public static class class_8123 extends class_8113 {
        private class_2561 text = class_2561.method_43473();

        public class_8123(class_1299<? extends class_8123> type, class_1937 world) {
            super(type, world);
        }

        public class_2561 getText() { return text; }

        public void setText(class_2561 text) { this.text = text == null ? class_2561.method_43473() : text; }

        @Override
        protected void writeCustomDataToNbt(class_2487 nbt) {
            super.writeCustomDataToNbt(nbt);
            nbt.method_10582("text", class_2561.class_2562.method_10867(text, method_56673()));
        }

        @Override
        protected void readCustomDataFromNbt(class_2487 nbt) {
            super.readCustomDataFromNbt(nbt);
            if (nbt.method_10545("text")) text = textFromJson(nbt.method_10558("text"));
        }

        @Override
        public String describe() {
            return super.describe() + " text=\"" + text.getString().replace("\n", "\\n") + "\"";
        }
    }
}
