/*
 * Builds every SKU combination from a list of spec properties, recursing one property per layer
 * and carrying a partly built SkuDescDto down until finished ones are added to skuDesc. Each
 * non-last layer appends "name-value," to specInfo and "id-" to specValueIDS, and copies the value
 * list so sibling branches never share one; the last layer appends without separators and stores.
 * Properties with no values are skipped. Starting at layer 0 with a null entity, specs Color{Red
 * id 1, Blue id 2} and Size{L id 5} give "Color-Red,Size-L"/"1-5" and "Color-Blue,Size-L"/"2-5".
 */
package com.zallavan.business.utils;

import com.zallavan.business.dto.goodmanager.PostGoodInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格信息
 */
public class BssSkuUtil {


    /**
     * Appends into skuDesc and returns nothing. Layers below the last index extend the prefix and
     * recurse, the last index stores, and any other layer (including 0 for an empty specDesc) adds
     * nothing. Each visited layer's getValues() must be non-null.
     */
    public static void run(List<PostGoodInfoDto.SpecDescDto> specDesc, List<PostGoodInfoDto.SkuDescDto> skuDesc, int layer, PostGoodInfoDto.SkuDescDto entity) {
        //判断是否是最后一次递归
        if (layer < specDesc.size() - 1) {
            //判断 ：如果这个属性没有规格 那么跳过执行下一次递归
            if (specDesc.get(layer).getValues().size() == 0) {
                // The entity passes down unchanged, possibly still null, so an empty property
                // leaves no trace in the text, the IDs or the value list.
                run(specDesc, skuDesc, layer + 1, entity);
            } else {
                //循环设置
                for (int i = 0; i < specDesc.get(layer).getValues().size(); i++) {
                    //设置规格信息对象
                    PostGoodInfoDto.SkuDescDto skuDescEntity = new PostGoodInfoDto.SkuDescDto();
                    //设置当前规格信息
                    skuDescEntity.setSpecInfo((entity == null ? "" : entity.getSpecInfo()) + specDesc.get(layer).getPropName() + "-" + specDesc.get(layer).getValues().get(i).getValue() + ",");
                    skuDescEntity.setSpecValueIDS((entity == null ? "" : entity.getSpecValueIDS()) + specDesc.get(layer).getValues().get(i).getValueId() + "-");
                    //设置规格集合
                    List<PostGoodInfoDto.SkuDescDto.SpecValueListDto> specValueList = new ArrayList<>();
                    // A fresh list per value keeps the parent's list untouched for the next loop
                    // pass; adding to it directly would pile up values from sibling branches.
                    specValueList.addAll(entity == null ? new ArrayList<>() : entity.getSpecValueList());
                    //设置当前的规格信息
                    PostGoodInfoDto.SkuDescDto.SpecValueListDto specValueListEntity = new PostGoodInfoDto.SkuDescDto.SpecValueListDto();
                    specValueListEntity.setValueId(specDesc.get(layer).getValues().get(i).getValueId());
                    specValueListEntity.setValue(specDesc.get(layer).getValues().get(i).getValue());
                    specValueList.add(specValueListEntity);
                    //设置到当前sku信息中
                    skuDescEntity.setSpecValueList(specValueList);
                    //递归调用
                    run(specDesc, skuDesc, layer + 1, skuDescEntity);
                }
            }

        } else if (layer == specDesc.size() - 1) {
            // The entity from the layer above is stored without its trailing separators. Nothing
            // is stored when every property is empty and the entity is null.
            if (specDesc.get(layer).getValues().size() == 0) {
                //直接存储当前对象
                if (entity != null) {
                    // Drops exactly one character: an entity built by a non-last layer always ends
                    // in "," and "-", which these two lines remove.
                    entity.setSpecInfo(entity.getSpecInfo().substring(0, entity.getSpecInfo().length() - 1));
                    entity.setSpecValueIDS(entity.getSpecValueIDS().substring(0, entity.getSpecValueIDS().length() - 1));
                    skuDesc.add(entity);
                }
            } else {
                //循环设置
                for (int i = 0; i < specDesc.get(layer).getValues().size(); i++) {
                    //设置规格信息对象
                    PostGoodInfoDto.SkuDescDto skuDescEntity = new PostGoodInfoDto.SkuDescDto();
                    //设置当前规格信息
                    skuDescEntity.setSpecInfo((entity == null ? "" : entity.getSpecInfo()) + specDesc.get(layer).getPropName() + "-" + specDesc.get(layer).getValues().get(i).getValue());
                    // No trailing separator at the last layer, so a finished SKU reads "1-5", not
                    // "1-5-".
                    skuDescEntity.setSpecValueIDS((entity == null ? "" : entity.getSpecValueIDS()) + specDesc.get(layer).getValues().get(i).getValueId());
                    //设置规格集合
                    List<PostGoodInfoDto.SkuDescDto.SpecValueListDto> specValueList = new ArrayList<>();
                    specValueList.addAll(entity == null ? new ArrayList<>() : entity.getSpecValueList());
                    //设置当前的规格信息
                    PostGoodInfoDto.SkuDescDto.SpecValueListDto specValueListEntity = new PostGoodInfoDto.SkuDescDto.SpecValueListDto();
                    specValueListEntity.setValueId(specDesc.get(layer).getValues().get(i).getValueId());
                    specValueListEntity.setValue(specDesc.get(layer).getValues().get(i).getValue());
                    specValueList.add(specValueListEntity);
                    //设置到当前sku信息中
                    skuDescEntity.setSpecValueList(specValueList);
                    //存储当前sku信息
                    skuDesc.add(skuDescEntity);
                }
            }
        }
    }

}
