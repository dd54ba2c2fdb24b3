package Pooh;

public final class PlayerData {

    public byte kind;
    public byte frameCount;
    public byte flag;
    public int score;
    public int[] ranks = new int[2];
    public short posX;
    public short posY;
    /**
     * targetId and parentId start at -1.
     */
    public short targetId = -1;
    public short parentId = -1;
    public short[] stageImageIds = new short[3];
    /**
     * Three rows of 12 bytes.
     */
    public byte[][] frames = new byte[3][12];
    public String name;
    public String description;
    public int spriteId;
    public int matureMinutes;
}
