/*
 * Holds a monthly power consumption response: an Integer result code and a contents object with
 * one Double powerConsumption value.
 */
package jp.co.solvirel.smartmair.responseTelegram.entity;

public class ResponseGetMonthPowerConsumptionEntity {
    private Integer result;
    private Contents contents;

    public Integer getResult() {
        return result;
    }

    public void setResult(final Integer result) {
        this.result = result;
    }

    public Contents getContents() {
        return contents;
    }

    public void setContents(final Contents contents) {
        this.contents = contents;
    }

    public class Contents {
        /**
         * A Double, so a fractional reading is kept and an absent one stays null.
         */
        private Double powerConsumption;

        public Double getPowerConsumption() {
            return powerConsumption;
        }

        public void setPowerConsumption(final Double powerConsumption) {
            this.powerConsumption = powerConsumption;
        }
    }
}
