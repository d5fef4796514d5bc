/*
 * Lets greenDAO store a ConditionsParams object as a JSON text column using the shared Gson in
 * NetUtil; a null object stores null, and a null column reads back as null.
 */
package com.belvovex.bean.local;

import com.belvovex.bean.ConditionsParams;
import com.belvovex.util.NetUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ParamsConverter implements PropertyConverter<ConditionsParams,String> {
    @Override
    public ConditionsParams convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return NetUtil.gson.fromJson(databaseValue,ConditionsParams.class);
    }

    @Override
    public String convertToDatabaseValue(ConditionsParams entityProperty) {
        if(entityProperty == null){
            return null;
        }
        return NetUtil.gson.toJson(entityProperty);
    }
}
