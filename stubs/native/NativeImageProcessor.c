/* Stand-in for the native library of the photo filters, which ImageEdit2 loads by name: the filters
   run in plain Java here (stubs/java/com/zomato/photofilters), so the library only has to exist. */
int native_image_processor_stand_in(void) {
    return 0;
}
