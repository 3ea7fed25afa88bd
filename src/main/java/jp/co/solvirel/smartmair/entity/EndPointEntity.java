/*
 * Immutable pair of a config id and a result code, both nullable Integers, set once by the
 * constructor.
 */
package jp.co.solvirel.smartmair.entity;

public class EndPointEntity {
    private Integer configId;
    private Integer resultCode;

    public EndPointEntity(Integer configId,
                          Integer resultCode){
        this.configId = configId;
        this.resultCode = resultCode;
    }

    public Integer getConfigId(){
        return this.configId;
    }

    public Integer getResultCode(){
        return resultCode;
    }
}
