package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new de.melteza.mobilesecurity.DataBinderMapperImpl());
  }
}
