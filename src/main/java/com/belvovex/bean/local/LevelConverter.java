/*
 * Lets greenDAO store a MaintainDetailsEntity list as one JSON text column, written and read with
 * the shared Gson instance in NetUtil.
 */
package com.belvovex.bean.local;

import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.util.NetUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LevelConverter implements PropertyConverter<List<MaintainDetailsEntity>,String>{
    @Override
    public List<MaintainDetailsEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken keeps the element type, so Gson builds MaintainDetailsEntity
        // items and not generic maps.
        TypeToken<List<MaintainDetailsEntity>> typeToken = new TypeToken<List<MaintainDetailsEntity>>() {
        };
        return NetUtil.gson.fromJson(databaseValue,typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(List<MaintainDetailsEntity> entityProperty) {
        // Empty and null lists both store null, so an empty list reads back as null.
        if(entityProperty == null ||entityProperty.size() == 0){
            return null;
        }
        return NetUtil.gson.toJson(entityProperty);
    }
}
