// Stand-in for Minecraft's PacketByteBuf (class_2540): really writes and reads strings, floats and longs.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    /**
     * The capacity is fixed here, unlike Minecraft's growable buffer.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(32767);
    private int readerIndex;

    public class_2540 method_10814(String string) {
        byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
        // The length is written as a two-byte short here; Minecraft writes a VarInt.
        bytes.putShort((short) utf8.length).put(utf8);
        return this;
    }

    public String method_19772() {
        int length = bytes.getShort(readerIndex);
        String string = new String(bytes.array(), readerIndex + 2, length, StandardCharsets.UTF_8);
        readerIndex += 2 + length;
        return string;
    }

    public class_2540 method_52941(float value) {
        bytes.putFloat(value);
        return this;
    }

    public float readFloat() {
        float value = bytes.getFloat(readerIndex);
        readerIndex += Float.BYTES;
        return value;
    }

    public class_2540 method_52974(long value) {
        bytes.putLong(value);
        return this;
    }

    public long readLong() {
        long value = bytes.getLong(readerIndex);
        readerIndex += Long.BYTES;
        return value;
    }
}
