package app.cell;

public abstract class BaseCell {
    public String mcc;
    public String mnc;
    public int signalStrength;
    public int asuLevel;
    public long lastUpdateSystemMillis;
    public long lastUpdateUtcMillis;
    public int age;
    public boolean newApi;
    public boolean main;
    
    /**
     * 获得cell的mcc信息int型，解析失败时返回0
     * 
     * @return mcc的int值
     */
    public final int getMccValue() {
        int mcc = 0;
        try {
        	// Any value Integer.parseInt rejects, including null or text such as "46x", is caught
        	// below and turns into 0. A value like "046" parses to 46, so leading zeros are lost.
        	mcc = Integer.parseInt(this.mcc);
        } catch (Exception e) {
        	mcc = 0;
        }
        return mcc;
    }

    /**
     * 获得cell的mnc信息，int型，解析失败时返回0
     * 
     * @return mnc的int值
     */
    public final int getMncValue() {
        int mnc = 0;
        try {
        	// Parses the same way as getMccValue: "01" gives 1, and null or non-numeric text gives
        	// 0.
        	mnc = Integer.parseInt(this.mnc);
        } catch (Exception e) {
        	mnc = 0;
        }
        return mnc;
    }

    /**
     * cell初始化。构造函数
     * 
     * @param isConnectCell
     *            是否是连接的cell基站
     * @param isNewApi
     *            是否是新版本的API
     */
    public BaseCell(boolean isConnectCell, boolean isNewApi) {
        mcc = "";
        mnc = "";
        // Starts signalStrength at 99 and asuLevel at Integer.MAX_VALUE, and both timestamps at
        // zero, until the cell is updated.
        signalStrength = 99;
        asuLevel = Integer.MAX_VALUE;
        lastUpdateSystemMillis = 0L;
        lastUpdateUtcMillis = 0L;
        age = 0;
        main = isConnectCell;
        newApi = isNewApi;
    }

    /**
     * 返回一个对象的实际复制
     * 
     * @return BaseCell
     */
    public abstract BaseCell copy();

    /**
     * 从传入的cell中，复制内容到本对象
     * 
     * @param in
     *            传入的cell
     */
    public final void copyFrom(BaseCell in) {
        // Copies only the fields declared here, including main and newApi. Fields added by
        // subclasses must be copied separately, and a null argument throws NullPointerException.
        mcc = in.mcc;
        mnc = in.mnc;
        signalStrength = in.signalStrength;
        asuLevel = in.asuLevel;
        lastUpdateSystemMillis = in.lastUpdateSystemMillis;
        lastUpdateUtcMillis = in.lastUpdateUtcMillis;
        age = in.age;
        main = in.main;
        newApi = in.newApi;
    }

    /**
     * 克隆
     * 
     * @return Object类型的克隆项
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the subclass's copy() instead of Object.clone, so the result is whatever
        // copy() builds.
        return copy();
    }

    /**
     * 将cell的信息输出为String字串
     * 
     * @return String类型的cell各项的值的输出
     */
    @Override
    public String toString() {
        // Prints raw field values, so an unparsed mcc or mnc appears exactly as stored.
        return "AmapCell{" + "mcc=" + mcc + ", mnc=" + mnc + ", signalStrength=" + signalStrength + ", asulevel="
                + asuLevel + ", lastUpdateSystemMills=" + lastUpdateSystemMillis + ", lastUpdateUtcMills="
                + lastUpdateUtcMillis + ", age=" + age + ", main=" + main
                + ", newapi=" + newApi + "}";
    }
}
